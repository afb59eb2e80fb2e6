/*
 * On each frame while the animator is running, stores the animated value as offsetX, derives
 * shakeOffset from it, and redraws the bounds of the animator held in host.
 */
package ui.passcode.animation

import android.animation.ValueAnimator
import kotlin.math.roundToInt

/**
 * This class acts as animation value update listener.
 */
class PinDotUpdateListener(
    val holder: PinDotAnimator,
    val step: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        run {
            if (!holder.running) {
                return@run
            }
            val value = animation.animatedValue as Float
            holder.offsetX = value.toInt()
            // For example, with step 1, a value of 50 gives 180 - 50 = 130.
            holder.shakeOffset = (holder.totalDistance - value * step).roundToInt()
            // host must be set, and its payload must be the animator whose bounds are invalidated.
            val dotAnimator = holder.host!!.payload as PinDotAnimator
            dotAnimator.view.invalidate(dotAnimator.bounds)
        }
    }
}
