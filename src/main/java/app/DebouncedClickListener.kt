/*
 * Runs the action on a click only when at least 2000 ms (mode 0) or 1000 ms (any other mode) have
 * passed since the last accepted click; rejected clicks leave the timer unchanged.
 */
package app

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(
    private val action: () -> Unit,
    private val mode: Int,
) : View.OnClickListener {
    /**
     * Starts at zero, so the first click passes once the device has been up longer than the
     * window.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 2000L) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    action()
                }
            }

            else -> {
                if (SystemClock.elapsedRealtime() - lastClickTime >= 1000L) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    action()
                }
            }
        }
    }
}
