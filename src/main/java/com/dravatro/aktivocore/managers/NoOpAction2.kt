/*
 * Singleton zero-argument function object; calling it has no effect.
 */
package com.dravatro.aktivocore.managers

object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
