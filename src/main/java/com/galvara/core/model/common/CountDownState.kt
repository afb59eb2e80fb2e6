/*
 * Countdown progress: milliseconds left while running, then one finished state.
 */
package com.galvara.core.model.common

sealed class CountDownState {
    data class OnCountingDown(val milliLeft: Long): CountDownState()
    object OnFinished: CountDownState()
}
