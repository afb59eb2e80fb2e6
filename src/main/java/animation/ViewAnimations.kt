package animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Moves the view's [property] ("translationX" or "translationY") from [from] to [to] and back,
 * over [duration] ms each way, for as long as the view lives (the tutorial arrow "bob").
 */
fun View.animateTranslationX(from: Float, to: Float, property: String, duration: Long): ObjectAnimator =
    ObjectAnimator.ofFloat(this, property, from, to).apply {
        this.duration = duration
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
