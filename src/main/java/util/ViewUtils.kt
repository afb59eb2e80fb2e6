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

    /** Same as [setOnSingleClickListener]: repeated taps within 500 ms run [block] once. */
    fun setEnsuredClickListener(block: () -> Unit, view: View) = setOnSingleClickListener(block, view)
}

/** Tints the image with the colour resource [color]. */
fun android.widget.ImageView.setTintColor(@androidx.annotation.ColorRes color: Int) {
    androidx.core.widget.ImageViewCompat.setImageTintList(
        this,
        android.content.res.ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, color))
    )
}
