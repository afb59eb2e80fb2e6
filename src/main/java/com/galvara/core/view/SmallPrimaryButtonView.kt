/*
 * Custom button that shows optional start icon and text on a tinted background frame, configured
 * from XML attributes or setters. initAttributes only fills private fields, inflateLayout builds
 * the view binding, and onReady copies those fields into the views and wires the frame's click to
 * clickListener. onReady and every setter except setOnClickListener go through the lateinit
 * binding, so calling them before inflateLayout throws UninitializedPropertyAccessException.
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
import androidx.viewbinding.ViewBindings
import app.binding3.FrameImageTextBinding
import app.core.BindableView
import app.ui.components.AuthServiceHolder
import app.ui.components.DismissHandler
import app.DebouncedClickListener

class SmallPrimaryButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindableView(context, attrs, defStyle) {

    private lateinit var binding: FrameImageTextBinding

    internal var clickListener: AuthServiceHolder? = null

    fun setOnClickListener(listener: AuthServiceHolder) {
        this.clickListener = listener
    }

    fun setOnClickListener(listener: () -> Unit) {
        // The lambda is wrapped in a DismissHandler so it can be stored in the same field as a
        // full listener and fired by onReady's frame click.
        this.clickListener = DismissHandler(listener, 11)
    }

    private var text: CharSequence? = null
    private var tint: Int? = null
    private var startDrawable: Drawable? = null
    private var enabled = true

    /**
     * With null attrs nothing is read, so text, icon and tint stay null and onReady leaves the
     * text empty, hides the icon and applies no tint.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, R.styleable.smallPrimaryButton, defStyle, 0
            ).apply {
                try {
                    text = getString(0)
                    startDrawable =
                        getDrawable(2)
                    // Stored as a resolved color value, with the library red as fallback, so
                    // whenever attributes exist tint is non-null and onReady always filters the
                    // background.
                    tint = getColor(
                        1,
                        ContextCompat.getColor(context, R.color.color_ED1C24)
                    )
                    enabled = getBoolean(3, true)
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated with no parent and attached by addView below, so layout params come from this
        // view rather than the XML root.
        val view = inflater.inflate(
            R.layout.layout_small_primary_button,
            null, false
        )
        val layout = view as FrameLayout
        // Id reported when a required child view is missing
        var missingId = R.id.imageView
        // Lookups run in order and missingId is moved forward before each one, so the error names
        // the first absent child; if imageView exists but textView does not, the message names
        // textView.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
        if (imageView != null) {
            missingId = R.id.textView
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
            if (textView != null) {
                binding = FrameImageTextBinding(layout, layout, imageView, textView, 4)
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Reports the XML enabled flag, which defaults to true and is not changed by anything shown
     * here.
     */
    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun onReady() {
        binding.imageView.apply {
            // GONE rather than INVISIBLE, so a button without an icon gives its space to the text.
            visibility = if (startDrawable == null) View.GONE else View.VISIBLE
            setImageDrawable(startDrawable)
        }

        binding.textView.text = text

        tint?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // SRC_ATOP keeps the background's shape and alpha but replaces its color;
                // BlendModeColorFilter needs API 29, older versions use the PorterDuff overload.
                binding.secondFrame.background.colorFilter = BlendModeColorFilter(
                    it, BlendMode.SRC_ATOP
                )
            } else {
                binding.secondFrame.background.setColorFilter(
                    it, PorterDuff.Mode.SRC_ATOP
                )
            }
        }

        // Clicks go to the inner frame, not to this view, and read clickListener at click time, so
        // a listener set after onReady still fires.
        binding.secondFrame.setOnClickListener {
            clickListener?.onDismiss()
        }
    }

    /**
     * When no text was set, this returns an empty string.
     */
    fun getText(): String {
        return text?.toString() ?: ""
    }

    fun setDrawableStart(drawable: Drawable?) {
        // A null drawable is ignored, leaving any current icon visible; there is no way here to
        // hide it again.
        drawable ?: return
        startDrawable = drawable
        binding.imageView.apply {
            visibility = View.VISIBLE
            setImageDrawable(startDrawable)
        }
    }

    fun setOnSingleClickListener(block: () -> Unit) {
        // Replaces the frame listener installed by onReady, so clickListener stops firing until
        // onReady runs again.
        binding.secondFrame.setOnClickListener(DebouncedClickListener(block, 0))
    }

    fun setText(text: CharSequence) {
        this.text = text
        binding.textView.setText(text)
    }

    /**
     * Unlike the attribute, this argument is resolved with ContextCompat.getColor, so it must be a
     * color resource id; null keeps the current filter in place.
     */
    fun setTint(tint: Int?) {
        this.tint = tint
        tint?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.secondFrame.background.colorFilter = BlendModeColorFilter(
                    ContextCompat.getColor(context, it), BlendMode.SRC_ATOP
                )
            } else {
                binding.secondFrame.background.setColorFilter(
                    ContextCompat.getColor(context, it), PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    }


}
