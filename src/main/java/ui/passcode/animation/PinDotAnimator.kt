/*
 * Sets up a 400 ms animation for the pin dots that runs from zero to a quarter of the bounds
 * width. It also holds the offsets and running flag that its two listeners read and write.
 */
package ui.passcode.animation

import android.animation.ValueAnimator
import android.graphics.Rect
import callback.CallbackHolder
import com.weldalia.elrotra.view.custom.passcode.PassCodeView
import handle.ViewHandle

/**
 * This class will handle slide animation for pin dot.
 */
class PinDotAnimator(
    val view: PassCodeView,
    val bounds: Rect,
    var value: String
) {
    var offsetX = 0
    val totalDistance = 180
    var shakeOffset = 0
    val animator: ValueAnimator?
    var running = false
    var host: ViewHandle? = null
    var callbacks: CallbackHolder? = null

    init {
        Rect(bounds)
        // For bounds from 0 to 400, width is 100, so the animation runs from 0 to 100 and the step
        // is 180 / 100 = 1 by integer division.
        val width = (bounds.right - bounds.left) / 4
        animator = ValueAnimator.ofFloat(0f, width.toFloat())
        if (animator != null) {
            animator.duration = 400
            animator.addUpdateListener(PinDotUpdateListener(this, (totalDistance / width)))
            animator.addListener(PinAnimationListener(this))
        }
    }
}
