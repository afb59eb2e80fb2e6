/*
 * Shows an underlined text link whose label comes from a styled attribute and whose clicks are
 * forwarded to a LinkAction through onDismiss. initAttributes stores the text, inflateLayout
 * builds the binding, and onReady applies the text, the underline and the click handling.
 * setEnable later switches between a clickable state with a touch-feedback background and blue
 * text, and an inert state with no click listener, no background and silver text.
 */
package com.galvara.core.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import com.galvara.core.R
import app.ui.components.DismissHandler
import app.ui.components.LinkAction
import app.binding.generic.LayoutBinding

class LinkButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutBinding

    private var linkText: String? = null

    private var isEnabled = true

    /**
     * Kotlin's toString on a null String gives the text "null", so this returns "null" when no
     * attribute was set.
     */
    val text: String get() = linkText.toString()

    private var listener: LinkAction? = null

    fun setOnClickListener(listener: LinkAction) {
        this.listener = listener
    }

    /**
     * The plain function is wrapped in a DismissHandler, so both overloads end up storing a
     * LinkAction.
     */
    fun setOnClickListener(listener: () -> Unit) {
        this.listener = DismissHandler(listener, 3)
    }

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.LinkButtonView,
                defStyleAttr,
                0
            )
            try {
                // Index 0 is the first attribute of the LinkButtonView styleable; recycle runs in
                // finally even if reading throws.
                linkText = typedArray.getString(0)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_link_button_view, null, false)
        val layout = view as FrameLayout
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.generic_chip_text)
        if (textView == null) {
            val resourceName = view.resources.getResourceName(R.id.generic_chip_text)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = LayoutBinding(layout, layout, textView, 1)
        addView(layout)
    }

    override fun onReady() {
        binding.label.text = linkText
        // OR-ing keeps the existing paint flags and adds only the underline.
        binding.label.setPaintFlags(binding.label.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
        binding.container.setOnClickListener {
            // listener is read at click time, so setOnClickListener can be called before or after
            // onReady.
            listener?.onDismiss()
        }
    }

    /**
     * Reports this view's own flag, which setEnable changes without calling View.setEnabled.
     */
    override fun isEnabled(): Boolean = isEnabled

    fun setEnable(isEnable: Boolean) {
        isEnabled = isEnable
        if (isEnable) {
            // Reinstalled here because the disabled branch clears the container's listener.
            binding.container.setOnClickListener {
                listener?.onDismiss()
            }
            binding.container.apply {
                val backgroundValue = TypedValue()
                // With resolveRefs true, resourceId points at the theme's selectable background
                // drawable, giving touch feedback.
                context.theme.resolveAttribute(
                    android.R.attr.selectableItemBackground,
                    backgroundValue,
                    true
                )
                setBackgroundResource(backgroundValue.resourceId)
            }
            val color = ContextCompat.getColor(context, R.color.mb_dodger_blue)
            binding.label.setTextColor(color)
        } else {
            binding.container.setOnClickListener(null)
            // Resource 0 removes the background entirely.
            binding.container.setBackgroundResource(0)
            val color = ContextCompat.getColor(context, R.color.mb_silver)
            binding.label.setTextColor(color)
        }
    }
}

// The generic binding holds this layout's root as first and its text as second.
private val LayoutBinding.container get() = first as FrameLayout
private val LayoutBinding.label get() = second as TextView
