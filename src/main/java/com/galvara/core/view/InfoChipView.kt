/*
 * Shows one line of text inside a LinearLayout root. The text comes from the first attribute of
 * infoChip or from setText, and is applied to the bound TextView in onReady.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.LinearTextBinding
import app.core.BindableView

/**
 * A simple info chip with text content.
 *
 * @property text Chip text content
 */
class InfoChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: LinearTextBinding

    private var text: String = ""

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return
        val array: TypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.infoChip, defStyleAttr, 0)
        try {
            // A missing attribute leaves an empty string, so the TextView never receives null.
            text = array.getString(0) ?: ""
        } finally {
            array.recycle()
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_info_chip_view, null, false)
        val textView = ViewBindings.findChildViewById<TextView>(view, R.id.generic_chip_text)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.generic_chip_text)
            )
        val root = view as LinearLayout
        binding = LinearTextBinding(root, textView, 0)
        addView(root)
    }

    override fun onReady() {
        binding.textView.text = text
    }

    /**
     * The field and the view are updated together. The binding must already exist, so calling this
     * before inflateLayout throws UninitializedPropertyAccessException.
     */
    fun setText(text: String) {
        this.text = text
        binding.textView.text = text
    }
}
