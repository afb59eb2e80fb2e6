package util

import android.os.SystemClock
import android.view.View

object ViewUtils {
    /** Runs [block] on every click of [view]. */
    fun setClickListener(block: () -> Unit, view: View) {
        view.setOnClickListener { block() }
    }

    /** Same as [setClickListener]. */
    fun attachClickListener(block: () -> Unit, view: View) {
        view.setOnClickListener { block() }
    }

    /** Runs [block] on a click of [view], ignoring further clicks within 500 ms of the last one run. */
    fun setOnSingleClickListener(block: () -> Unit, view: View) {
        var lastClickTime = 0L
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= 500L) {
                lastClickTime = now
                block()
            }
        }
    }
}
