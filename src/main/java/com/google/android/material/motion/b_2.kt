package com.google.android.material.motion

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import ui.passcode.animation.PinDotAnimator
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils

class b_2(
    @JvmField val b: Any,
    @JvmField val a: Int
) : ValueAnimator.AnimatorUpdateListener {

    private var lastOffset = 0

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (a) {
            0 -> MaterialMainContainerBackHelper.a(b as ClippableRoundedCornerLayout, animation)
            1 -> DrawerLayoutUtils.a(b as DrawerLayout, animation)
            else -> {
                val animator = b as PinDotAnimator
                val bounds = animator.bounds
                // Both edges get the same offset, so the bounds shift sideways without changing
                // width. Only the change since the previous frame is applied, so the total
                // shift always equals the current animated value.
                val value = animation.animatedValue as Int
                val delta = value - lastOffset
                lastOffset = value
                bounds.left += delta
                val bounds2 = animator.bounds
                bounds2.right += delta
                animator.view.invalidate()
            }
        }
    }
}
