/*
 * A button with an optional start icon and a text label, built on BindableView. initAttributes
 * copies the text, icon, tint and enabled flag from XML into fields. inflateLayout builds the
 * binding from the layout's image and text children. onReady then pushes those fields into the
 * views, tints the clickable frame's background and sends each click to the stored listener.
 * setDrawableStart, setText, setTint and setOnSingleClickListener write to binding directly, so
 * inflateLayout must have run before they are called.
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
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.DebouncedClickListener
import app.core.BindableView
import app.binding3.FrameImageTextBinding

/**
 * Same structure as SmallPrimaryButtonView, but onReady also applies the enabled flag to click
 * handling and text color.
 */
class TertiaryButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in inflateLayout; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FrameImageTextBinding
        private set

    private var text: CharSequence? = null
    /**
     * Returns the stored text, or an empty string when none was set.
     */
    fun getText(): String  {
        return text?.toString() ?: ""
    }

    private var tint : Int? = null

    private var enabled = true

    /**
     * Reports the flag read from XML; View's setEnabled is not overridden, so calling it leaves
     * this value unchanged.
     */
    override fun isEnabled(): Boolean {
        return enabled
    }

    var startDrawable: Drawable? = null
    fun setDrawableStart(drawable: Drawable?) {
        // A null drawable returns early, leaving the current icon and its visibility as they were,
        // so this cannot hide the icon.
        if (drawable == null) return
        startDrawable = drawable
        binding.imageView.isVisible = true
        binding.imageView.setImageDrawable(startDrawable)
    }

    /**
     * Stored as a (String) -> Unit. The no-argument overload is wrapped so both overloads share
     * this one field.
     */
    var listener : ((String) -> Unit)? = null
    fun setOnClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }
    /**
     * Wraps the no-argument callback so it fits the single (String) -> Unit field and ignores the
     * argument.
     */
    fun setOnClickListener(listener: () -> Unit) {
        this.listener = { listener() }
    }
    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // With no attrs the fields keep their defaults: no text, no icon, no tint, enabled.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.tertiaryButton,
                defStyleAttr, 0
            ).apply {
                try {
                    text = getString(0)
                    startDrawable = getDrawable(2)
                    // When the tint attribute is absent, the default tint color is used, so tint
                    // is non-null after any XML inflation.
                    tint = getColor(1,
                        ContextCompat.getColor(context, R.color.core_tertiary_tint_default))
                    enabled = getBoolean(3, true)
                } finally {
                    // Recycling in finally returns the TypedArray even if one of the reads throws.
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated without a parent, then attached by addView below.
        val view = inflater.inflate(R.layout.core_tertiary_button_view, null, false)
        val layout = view as FrameLayout
        // id always holds the lookup that failed last, so the exception names the missing child.
        var id = R.id.core_image_view
        val icon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (icon != null) {
            id = R.id.core_text_view_8a2
            val textView = ViewBindings.findChildViewById<TextView>(view, id)
            if (textView != null) {
                binding = FrameImageTextBinding(layout, layout, icon, textView, 5)
                addView(layout)
                return
            }
        }
        // Reached only when the image or text child is missing from the layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        with(binding) {
            imageView.isVisible = startDrawable != null
            imageView.setImageDrawable(startDrawable)
            textView.text = this@TertiaryButtonView.text

            // SRC_ATOP paints the tint over the background's opaque pixels and keeps its shape; a
            // null tint leaves the background unfiltered.
            tint?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    secondFrame.background.colorFilter = BlendModeColorFilter(it, BlendMode.SRC_ATOP)
                } else {
                    @Suppress("DEPRECATION")
                    secondFrame.background.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
                }
            }
            val listener = View.OnClickListener {
                // Clicks always pass an empty string, so both listener overloads end up receiving
                // "".
                this@TertiaryButtonView.listener?.invoke("")
            }
            secondFrame.setOnClickListener(listener)

            // When disabled, the frame's click listener is cleared so taps reach no callback, and
            // the label switches to the disabled text color.
            if (enabled) {
                tint?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        secondFrame.background.colorFilter = BlendModeColorFilter(it, BlendMode.SRC_ATOP)
                    } else {
                        @Suppress("DEPRECATION")
                        secondFrame.background.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
                    }
                }
                val clickListener = View.OnClickListener {
                    this@TertiaryButtonView.listener?.invoke("")
                }
                secondFrame.setOnClickListener(clickListener)
                val textColor = ContextCompat.getColor(context, R.color.core_tertiary_text_enabled)
                textView.setTextColor(textColor)
            }else{
                secondFrame.setOnClickListener(null)
                val textColor = ContextCompat.getColor(context, R.color.core_tertiary_text_disabled)
                textView.setTextColor(textColor)
            }
        }
    }
    fun setOnSingleClickListener(block: () -> Unit) {
        // Any later onReady call replaces this debounced listener with the plain one.
        binding.secondFrame.setOnClickListener(DebouncedClickListener(block, 0))
    }

    fun setText(text: CharSequence) {
        this.text = text
        // Stores the text as well as showing it, so a later onReady keeps it.
        binding.textView.text = text
    }

    fun setTint(tint: Int?) {
        // Here the value is resolved through ContextCompat.getColor as a color resource id before
        // filtering; a null stores null but keeps the current filter.
        this.tint = tint
        tint?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.secondFrame.background.colorFilter =
                    BlendModeColorFilter(
                        ContextCompat.getColor(
                            context,
                            it
                        ), BlendMode.SRC_ATOP
                    )
            } else {
                @Suppress("DEPRECATION")
                binding.secondFrame.background.setColorFilter(
                    ContextCompat.getColor(context, it),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }
}
