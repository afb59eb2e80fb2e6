/*
 * Shows a health score as a Lottie animation beside a title, in a layout that is inflated and
 * bound by hand. inflateLayout has to run before anything else, because the title setter,
 * setHealthScore, icon and setOnItemClickListener all read the lateinit binding and throw if it is
 * unset. The setters also keep the title and click callback in fields, so setupViews can apply
 * them to the views again.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import base.BaseBindingView
import app.viewbinding.LottieLinearBinding
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.galvara.R
import shortcuts.ClipOutlineProvider

class HealthScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : BaseBindingView(context, attrs, defStyleAttr) {
    /**
     * Assigned only by inflateLayout; it stays unset when a required child is missing, because
     * that path throws first.
     */
    private lateinit var binding: LottieLinearBinding
    private var onItemClickListener: (() -> Unit)? = null
    private var titleText: String? = null

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.lottie_linear, null, false)
        val layout = view as LinearLayout
        // Id of the child being looked up, reported by name when it is missing
        var missingId = R.id.firstAnimation
        val firstAnimation = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId)
        if (firstAnimation != null) {
            // missingId moves on only after the previous lookup succeeds, so on failure it names
            // the first child not found: if firstAnimation is found but ivIcon is not, the error
            // reports ivIcon.
            missingId = R.id.ivIcon
            val ivIcon = ViewBindings.findChildViewById<LottieAnimationView>(view, missingId)
            if (ivIcon != null) {
                missingId = R.id.tvTitle
                val textView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (textView != null) {
                    binding = LottieLinearBinding(layout, layout, firstAnimation, ivIcon, textView, 0)
                    // The layout was inflated with no parent and attachToRoot false, so it becomes
                    // this view's child only here.
                    addView(layout)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        binding.firstAnimation.outlineProvider = ClipOutlineProvider(1)
        binding.firstAnimation.clipToOutline = true
        titleText?.let {
            binding.textView.text = it
        }
        onItemClickListener?.let { onClickListener ->
            binding.secondLayout.setOnClickListener {
                onClickListener.invoke()
            }
        }
    }

    var title: String
        get() = titleText.toString()
        set(title) {
            titleText = title
            binding.textView.text = title
        }

    val icon: LottieAnimationView
        get() = binding.ivIcon

    fun setHealthScore(healthScore: Int?) {
        // A null score plays the loading animation in an endless loop until setHealthScore is
        // called again with a number.
        if (healthScore == null) {
            binding.ivIcon.setAnimation(R.raw.loading_health)
            binding.ivIcon.repeatCount = LottieDrawable.INFINITE
            binding.ivIcon.playAnimation()
            return
        }
        binding.ivIcon.setAnimation(R.raw.health_status_bar)
        // Plays the status bar animation up to twice the score in frames; for example, a score of
        // 40 stops at frame 80.
        binding.ivIcon.setMaxFrame(healthScore * 2)
        // This reset is needed because an earlier null call leaves repeatCount at INFINITE.
        binding.ivIcon.repeatCount = 0
        binding.ivIcon.playAnimation()
    }

    fun setOnItemClickListener(onClickListener: () -> Unit) {
        onItemClickListener = onClickListener
        // The click lambda reads the field when it is clicked, so it always calls the latest
        // callback.
        binding.secondLayout.setOnClickListener {
            onItemClickListener?.invoke()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
