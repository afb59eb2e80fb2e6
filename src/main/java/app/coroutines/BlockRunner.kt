/*
 * Two-step resumable state machine: the first resume calls the block with this runner, the second
 * returns the resumed result, and any later resume throws.
 */
package app.coroutines

import Pa.h
import io.ktor.utils.io.F_2
import io.ktor.utils.io.I_2

class BlockRunner(
    private val block: F_2
) : h(I_2.a) {

    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? = when (state) {
        0 -> {
            state = 1
            X.d.p(result)

            block.invoke(this)
        }

        1 -> {
            state = 2
            X.d.p(result)
            result
        }

        else -> error("This coroutine had already completed")
    }
}
