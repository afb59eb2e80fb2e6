/*
 * Shows a single image button whose icon, background and tint come from attributes. It forwards
 * clicks to a replaceable IconButtonListener. Attribute values are stored in fields and only
 * applied to the button in onReady, through the lateinit binding set in inflateLayout.
 */
package com.galvara.core.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.binding3.ButtonPairBinding
import app.core.BindableView
import app.ui.components.IconButtonListener
import com.galvara.core.R

/**
 * An icon button with custom background and tint support.
 *
 * @property icon Icon drawable
 * @property background Background drawable
 * @property enabled Enabled state
 * @property tint Icon tint color
 */
class IconButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: ButtonPairBinding

    private var icon: Drawable? = null
    private var background: Drawable? = null
    private var enabled = true
    @ColorInt private var tint: Int? = null
    internal var listener: IconButtonListener? = null

    fun getDrawable(): Drawable? = icon

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return
        val array: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.iconButton, defStyleAttr, 0)
        try {
            icon = array.getDrawable(2)
            background = array.getDrawable(0)
            enabled = array.getBoolean(3, true)
            // Once attributes are present, tint falls back to white and is never null. Tint is
            // null only when attrs is null, and then no colour filter is applied.
            tint = array.getColor(1, ContextCompat.getColor(context, R.color.white))
        } finally {
            array.recycle()
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // The inflated root itself is the ImageButton, so the layout must have an ImageButton at
        // its root, or the cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.core_icon_button_view, null, false) ?: throw NullPointerException("rootView")
        val button = view as ImageButton
        binding = ButtonPairBinding(button, button, 0)
        addView(button)
    }

    override fun onReady() {
        binding.secondButton.setImageDrawable(icon)
        // The listener is read at click time, so setOnIconButtonListener also works after onReady.
        binding.secondButton.setOnClickListener {
            listener?.onDismiss()
        }

        // An explicit background always wins. The enabled flag only chooses which default drawable
        // to use; it does not disable clicks.
        binding.secondButton.background = background ?: if (enabled) {
            ContextCompat.getDrawable(context, R.drawable.bg_circular_button)
        } else {
            ContextCompat.getDrawable(context, R.drawable.bg_circular_button_disabled)
        }

        tint?.let {
            // BlendModeColorFilter exists only from API 29. Older devices get the equivalent
            // PorterDuff SRC_ATOP filter, which recolours the icon's pixels while keeping their
            // alpha.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.secondButton.colorFilter =
                    BlendModeColorFilter(it, BlendMode.SRC_ATOP)
            } else {
                @Suppress("DEPRECATION")
                binding.secondButton.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    fun setOnIconButtonListener(listener: IconButtonListener) {
        this.listener = listener
    }

    /**
     * Wraps the lambda as an IconButtonListener whose onDismiss calls it.
     */
    fun setOnIconButtonListener(listener: () -> Unit) {
        this.listener = object : IconButtonListener {
            override fun onDismiss() {
                listener()
            }
        }
    }
}
