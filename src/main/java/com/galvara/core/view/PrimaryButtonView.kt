/*
 * Renders a tappable button with an optional leading image, a label and a tinted background, and
 * routes taps to a PrimaryAction or a debounced listener. Values read from the styled attributes
 * are held in fields and applied in onReady, which ends by calling updateStyle. updateStyle
 * decides the background, text colour and whether the frame takes clicks from the enabled flag.
 * Later setters change the fields and the views together, so binding must already be assigned.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.DebouncedClickListener
import app.ui.components.DismissHandler
import app.ui.components.PrimaryAction
import app.core.BindableView
import app.binding3.FrameImageTextBinding

class PrimaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: FrameImageTextBinding
    private var buttonText: CharSequence? = null
    private var tint: Int? = null
    /**
     * Backs isEnabled and is separate from View's own enabled state, which this class never
     * changes.
     */
    private var enabled = true

    /**
     * Called through onDismiss by the frame listener set in onReady or updateStyle; while it is
     * null, taps do nothing.
     */
    @JvmField internal var clickListener: PrimaryAction? = null

    private var singleClickListener: DebouncedClickListener? = null

    fun setOnClickListener(listener: PrimaryAction) {
        clickListener = listener
    }

    fun setOnClickListener(listener: () -> Unit) {
        // Wrapping the lambda in a DismissHandler lets both overloads feed the same clickListener
        // field.
        clickListener = DismissHandler(listener, 4)
    }

    private var drawableStart: Drawable? = null

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        attrs?.run {
            val typedArray = context.theme.obtainStyledAttributes(
                this,
                R.styleable.PrimaryButtonViewAttrs,
                defStyle,
                0
            )
            try {
                buttonText = typedArray.getString(0)
                drawableStart = typedArray.getDrawable(2)
                // When attributes are present, tint ends up non-null, because a missing colour at
                // index 1 falls back to the default tint colour.
                tint = typedArray.getColor(
                    1,
                    ContextCompat.getColor(context, R.color.core_button_tint_default)
                )
                enabled = typedArray.getBoolean(3, true)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_primary_button_view, null, false)
        val layout = view as FrameLayout
        var missingId = R.id.core_image_view
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
        if (imageView != null) {
            missingId = R.id.generic_chip_text
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.generic_chip_text)
            if (textView != null) {
                binding = FrameImageTextBinding(layout, layout, imageView, textView, 2)
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        // With no start drawable the image is GONE, so it takes up no space.
        binding.imageView.visibility = if (drawableStart == null) {
            GONE
        } else {
            VISIBLE
        }
        binding.imageView.setImageDrawable(drawableStart)
        binding.textView.text = buttonText
        tint?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.secondFrame.background.colorFilter =
                    BlendModeColorFilter(it, BlendMode.SRC_ATOP)
            } else {
                binding.secondFrame.background.setColorFilter(
                    it,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
        // The updateStyle call that follows replaces or clears this listener.
        binding.secondFrame.setOnClickListener {
            clickListener?.onDismiss()
        }
        updateStyle()
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        enabled = isEnabled
        updateStyle()
    }

    /**
     * A null buttonText yields an empty string.
     */
    fun getText() = buttonText?.toString() ?: ""

    /**
     * The background is replaced before tinting, so the tint lands on the new drawable. When
     * enabled, a debounced listener set earlier takes priority over clickListener; when disabled,
     * clicks are removed, and a later enabled call restores them.
     */
    fun updateStyle() {
        if (enabled) {
            binding.secondFrame.setBackgroundResource(R.drawable.core_button_background_enabled)
            tint?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.secondFrame.background.colorFilter =
                        BlendModeColorFilter(it, BlendMode.SRC_ATOP)
                } else {
                    binding.secondFrame.background.setColorFilter(
                        it,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
            binding.secondFrame.setOnClickListener(singleClickListener ?: View.OnClickListener {
                clickListener?.onDismiss()
            })
            binding.textView.setTextColor(ContextCompat.getColor(context, R.color.core_button_text_enabled))
        } else {
            binding.secondFrame.setOnClickListener(null)
            binding.secondFrame.setBackgroundResource(R.drawable.core_button_background_disabled)
            binding.textView.setTextColor(ContextCompat.getColor(context, R.color.core_button_text_disabled))
        }
    }

    override fun isEnabled() = enabled

    fun setDrawableStart(drawable: Drawable?) {
        // A null drawable is ignored, so the current image and its visibility stay as they are.
        drawable?.let {
            drawableStart = it
            binding.imageView.visibility = VISIBLE
            binding.imageView.setImageDrawable(drawableStart)
        }
    }

    fun setOnSingleClickListener(block: () -> Unit) {
        singleClickListener = DebouncedClickListener(block, 0)
        // It is stored as well as set, so later updateStyle calls on an enabled button keep the
        // debounced listener instead of the plain one.
        binding.secondFrame.setOnClickListener(singleClickListener)
    }

    fun setText(text: CharSequence) {
        buttonText = text
        binding.textView.text = buttonText
    }

    fun setTint(@ColorRes tint: Int?) {
        // The field keeps the resolved colour for later updateStyle calls, while the filter below
        // resolves the resource again. Passing null leaves the current filter in place but clears
        // the stored tint, so the next updateStyle applies no tint.
        this.tint = tint?.let { ContextCompat.getColor(context, it) }
        tint?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.secondFrame.background.colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(context, it),
                    BlendMode.SRC_ATOP
                )
            } else {
                binding.secondFrame.background.setColorFilter(
                    ContextCompat.getColor(context, it),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }
}
