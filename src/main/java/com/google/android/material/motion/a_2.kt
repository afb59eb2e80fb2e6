/*
 * Routes each ValueAnimator frame to one of five update behaviours chosen by the integer mode a,
 * casting the stored target b to the type that mode expects. A mismatched pair of mode and target
 * throws ClassCastException on the first frame.
 */
package com.google.android.material.motion

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.onesignal.inAppMessages.internal.display.impl.j_2
import drawable.AnimatedDrawable
import drawable.UpdateDefaults
import drawable.UpdateMode
import emitter.EmitterTaskListener

/**
 * Animator update listener shared by several animations; [a] selects how the target held in [b]
 * is updated.
 */
class a_2(@JvmField val b: Any?, @JvmField val a: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (a) {
            // Modes 0 to 2 pass the animator and the target straight to static helpers; all
            // per-frame work for them happens there.
            0 -> MaterialMainContainerBackHelper.a(b as ClippableRoundedCornerLayout?, animation)
            1 -> DrawerLayoutUtils.a(b as DrawerLayout?, animation)
            2 -> j_2.a(animation, b as View?)
            3 -> {
                // This cast is non-null, so a null target in this mode throws, unlike the nullable
                // casts used by modes 0 to 2.
                val animatedDrawable = b as AnimatedDrawable
                val mode = animatedDrawable.updateMode
                // A null updateMode falls back to UpdateDefaults.mode. ENABLED redraws the whole
                // drawable; any other mode instead pushes the current progress into the layer, and
                // nothing happens when the layer is null.
                if ((mode ?: UpdateDefaults.mode) == UpdateMode.ENABLED) {
                    animatedDrawable.invalidateSelf()
                } else {
                    val layer = animatedDrawable.layer
                    layer?.updateProgress(animatedDrawable.progressSource.currentProgress())
                }
            }
            else -> {
                // Every mode other than 0 to 3, including negative ones, lands here, and b must
                // then be an EmitterTaskListener.
                val listener = b as EmitterTaskListener
                val bounds = listener.bounds
                // animatedValue must be an Int. It is added to both edges on each frame instead of
                // being assigned, so the bounds keep their width and move by the running sum:
                // frames with values 2 and then 5 shift both edges right by 7.
                bounds.left = bounds.left + (animation.animatedValue as Int)
                val sameBounds = listener.bounds
                sameBounds.right = sameBounds.right + (animation.animatedValue as Int)
                // Invalidating the target view makes it redraw with the shifted bounds.
                listener.target.invalidate()
            }
        }
    }
}
