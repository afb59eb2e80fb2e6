/*
 * A view that shows an icon and a text label and forwards taps to a handler, built on
 * BindableView. initAttributes copies XML attributes into fields, inflateLayout builds the
 * children and stores them in binding, and onReady copies the fields onto those views and wires
 * the click. onReady reads the lateinit binding, so it works only after inflateLayout has finished
 * without throwing. Changes made to icon, label or textColor after onReady are not shown unless
 * onReady runs again.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding3.FrameImageTextBinding
import app.ui.components.OnClickHandler
import app.ui.components.DismissHandler
import app.core.BindableView

class ActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: FrameImageTextBinding

    var icon: Drawable? = null
    var label: String? = null
    var textColor: Int? = null

    /**
     * The click lambda in onReady reads this when a tap happens, so replacing it after onReady
     * still takes effect. While it is null, taps are ignored.
     */
    var clickListener: OnClickHandler? = null

    fun setOnClickListener(listener: OnClickHandler) {
        this.clickListener = listener
    }

    fun setOnClickListener(listener: () -> Unit) {
        // Wraps the lambda in a DismissHandler so that the onDismiss call in onReady reaches it.
        // This replaces any earlier listener.
        clickListener = DismissHandler(listener, 0)
    }

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        // With no attributes, the fields stay null. onReady then clears the icon and text and
        // keeps the layout's own text color.
        if (attrs == null) return
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.actionButton,
            defStyle,
            0
        ).apply {
            // The indices are positions within R.styleable.actionButton. Because recycle sits in
            // finally, the TypedArray is returned even if a read throws.
            try {
                icon = getDrawable(1)
                label = getString(0)
                // An absent color falls back to core_button_tint_default, so textColor is non-null
                // after a read.
                textColor = getColor(2, ContextCompat.getColor(context, R.color.core_button_tint_default))
            } finally {
                recycle()
            }
        }
    }

    // Inflates the layout and binds its children; a missing child view is reported by its resource name.
    override fun inflateLayout(inflater: LayoutInflater) {
        // The view is inflated with no parent, so the root's XML layout params are not applied;
        // addView gives it default ones.
        val view = inflater.inflate(R.layout.core_action_button_view, null, false)
        val layout = view as FrameLayout
        // missingId is moved to each ID before that ID is looked up, so a failed lookup leaves it
        // naming that child. For example, if the image is found but the text is absent, the error
        // names generic_chip_text.
        var missingId = R.id.core_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
        if (imageView != null) {
            missingId = R.id.generic_chip_text
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.generic_chip_text)
            if (textView != null) {
                binding = FrameImageTextBinding(layout, layout, imageView, textView, 0)
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onReady() {
        binding.imageView.setImageDrawable(icon)
        binding.textView.text = label
        binding.secondFrame.setOnClickListener { clickListener?.onDismiss() }
        // The color is applied only when it is set. Otherwise the layout's own text color stays.
        textColor?.let {
            binding.textView.setTextColor(it)
        }
    }
}
