package app.ui3

import kotlinx.coroutines.delay

// Moves the pager through positions 0 until size every two seconds, re-reading the size on each wrap.
suspend fun autoScroll(
    images: ArrayList<*>,
    host: AuthRequiredFragment,
) {
    var position = 0
    var lastPosition = maxOf(images.size - 1, 0)
    // The first move waits two seconds, so the initial page stays visible.
    delay(2000L)
    while (true) {
        host.binding.pager.setCurrentItem(position, true)
        if (position != lastPosition) {
            position++
        } else {
            // A size change only takes effect at the wrap.
            lastPosition = maxOf(images.size - 1, 0)
            position = 0
        }
        delay(2000L)
    }
}
