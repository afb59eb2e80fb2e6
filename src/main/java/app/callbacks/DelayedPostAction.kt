/*
 * Waits one second, then posts Unit to the view model's pendingEvents.
 */
package app.callbacks

import kotlinx.coroutines.delay

internal class DelayedPostAction(private val viewModel: NavigationViewModel) {
    suspend operator fun invoke() {
        delay(1000)

        viewModel.pendingEvents.postValue(Unit)
    }
}
