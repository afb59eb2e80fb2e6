/*
 * Throwable callbacks that discard every error; the two shared instances differ only in their kind
 * value.
 */
package com.galvara.data.payment.card

class NoOpErrorHandler(@JvmField val kind: Int) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Both branches do nothing, so kind has no effect.
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    companion object {
        @JvmField
        val NO_OP_FIRST = NoOpErrorHandler(0)

        @JvmField
        val NO_OP_SECOND = NoOpErrorHandler(1)
    }
}
