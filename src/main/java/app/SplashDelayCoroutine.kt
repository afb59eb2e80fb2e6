/*
 * Waits 800 ms, then reads StarterScreenActivity's initial index.
 */
package app

import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import kotlinx.coroutines.delay

suspend fun splashDelayCoroutine(viewModel: androidx.room.g) {
    delay(800L)
    val event = StarterScreenActivity.initialIndex
}
