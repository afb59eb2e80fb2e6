/*
 * Runs as a coroutine body that waits one second and then posts Unit to delayedPost; if the scope
 * is cancelled during the wait, nothing is posted.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedPostCollector(
    private val viewModel: NavigationViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        viewModel.delayedPost.postValue(Unit)
    }
}
