/*
 * Builds a tappable framed button with an optional icon and a label, configured from XML
 * attributes or from setters. initAttributes stores the attribute values in fields, onReady copies
 * them into the inflated views, and updateAppearance switches between the stored look with a live
 * click handler and a fixed disabled look with no handler. Clicks are routed through a listener
 * field that is read only when a tap happens, so the handler can be set before or after onReady.
 */
package com.galvara.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.galvara.core.R
import app.ui.components.DismissHandler
import app.ui.components.OnClickHandler
import app.core.BindableView
import app.binding3.FrameImageTextBinding
import kotlin.math.roundToInt

class DrawableBackgroundButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    lateinit var binding: FrameImageTextBinding

    /**
     * These fields hold the configured look. onReady and updateAppearance read them, so changing a
     * field directly has no visible effect until one of those runs.
     */
    internal var text: String? = null
    internal var icon: Drawable? = null
    internal var textColor: Int? = null
    internal var textSize: Int? = null
    internal var enabled: Boolean = true
    internal var background: Drawable? = null

    internal var clickListener: OnClickHandler? = null
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_drawable_background_button_view, null, false)
        val layout = view as FrameLayout
        // id always names the child currently being looked up, so the exception below reports the
        // first view that was not found.
        var id = R.id.core_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
        if (imageView != null) {
            id = R.id.generic_chip_text
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.generic_chip_text)
            if (textView != null) {
                binding = FrameImageTextBinding(layout, layout, imageView, textView, 1)
                addView(layout)
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onReady() {
        // A null icon collapses the image with GONE, so the label alone fills the button instead
        // of leaving empty space.
        binding.imageView.visibility = if (icon == null) View.GONE else View.VISIBLE
        binding.imageView.setImageDrawable(icon)
        binding.textView.text = text
        textSize?.also {
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
        }
        updateAppearance()
    }

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.also {
            val styleAttributes = context.theme.obtainStyledAttributes(
                it,
                R.styleable.drawableBackgroundButtonView,
                defStyleAttr,
                0
            )
            try {
                text = styleAttributes.getString(0)
                icon = styleAttributes.getDrawable(2)
                enabled = styleAttributes.getBoolean(5, true)
                // getColor falls back to the white default, so once attributes are present
                // textColor is never null.
                textColor = styleAttributes.getColor(
                    3,
                    ContextCompat.getColor(context, R.color.default_text_color_white)
                )
                // getDimension returns pixels. The value is converted back to sp so that it can
                // later be applied with COMPLEX_UNIT_SP. For example, 50 px at a scaledDensity of
                // 3.0 gives 16.67, which rounds to 17 sp.
                val textSizePx = styleAttributes.getDimension(
                    4,
                    resources.getDimension(
                        R.dimen.default_font_size_s_32
                    )
                ).toInt()
                // Stored in sp
                textSize = (textSizePx / context.resources.displayMetrics.scaledDensity).roundToInt()
                background = styleAttributes.getDrawable(1)
            } finally {
                styleAttributes.recycle()
            }
        }
    }

    internal fun setButtonEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateAppearance()
    }

    internal fun updateAppearance() {
        // Only non-null stored values are applied when enabling, so a null background or color
        // leaves whatever the frame or text currently shows, including the disabled look.
        if (enabled) {
            binding.secondFrame.setOnClickListener {
                clickListener?.onDismiss()
            }
            background?.let {
                binding.secondFrame.background = it
            }
            textColor?.also {
                binding.textView.setTextColor(it)
            }
            textSize?.also {
                binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
            }
        } else {
            // Removing the click listener makes taps do nothing while disabled. The stored
            // clickListener is kept and comes back into use on re-enable.
            binding.secondFrame.setOnClickListener(null)
            binding.secondFrame.setBackgroundResource(R.drawable.disable_button_background)
            binding.textView.setTextColor(
                ContextCompat.getColor(context, R.color.button_text_disable_color)
            )
        }
    }

    fun setOnClickListener(listener: OnClickHandler) {
        this.clickListener = listener
    }

    fun setOnClickListener(listener: () -> Unit) {
        // The handler is only stored here. The frame's click listener installed by
        // updateAppearance looks it up at tap time.
        this.clickListener = DismissHandler(listener, 12)
    }

    fun setText(text: String) {
        this.text = text
        binding.textView.text = text
    }

    /**
     * Applied straight to the frame even while the button is disabled. The next updateAppearance
     * call with enabled false puts the disabled background back.
     */
    fun setDrawableBackground(drawable: Drawable) {
        this.background = drawable
        binding.secondFrame.background = drawable
    }
}
