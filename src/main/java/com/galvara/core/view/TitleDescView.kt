package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.LinearTwoTextBinding
import app.core.BindableView
import k3.StyleableAttrs

/**
 * Two stacked texts, a title and a value, both set from XML or through the setters.
 */
class TitleDescView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindableView(context, attrs, defStyle) {

    private var title: String? = null
    private var value: String? = null

    private lateinit var binding: LinearTwoTextBinding

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, StyleableAttrs.titleDesc, defStyle, 0
            ).apply {
                try {
                    title = getString(0)
                    value = getString(1)
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Children are checked in order so the error names the first missing one.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(
            R.layout.layout_title_desc,
            null, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.textViewTitle
        val textViewTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textViewTitle)
        if (textViewTitle != null) {
            missingId = R.id.textViewValue
            val textViewValue = ViewBindings.findChildViewById<TextView>(view, R.id.textViewValue)
            if (textViewValue != null) {
                val layout = view as LinearLayout
                binding = LinearTwoTextBinding(layout, textViewTitle, textViewValue, 3)
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Null attribute values leave the TextViews empty.
     */
    override fun onReady() {
        binding.textViewTitle.text = title
        binding.textViewValue.text = value
    }

    /**
     * Reads the TextView, not the stored field, so the result reflects setValue calls.
     */
    fun getDescription(): String {
        return binding.textViewValue.text.toString()
    }

    /**
     * Reads the TextView, so the result reflects setTitle calls.
     */
    fun getTittle(): String {
        return binding.textViewTitle.text.toString()
    }

    /**
     * Only the TextView is updated; null is shown as an empty string.
     */
    fun setTitle(title: String?) {
        binding.textViewTitle.text = title.orEmpty()
    }

    fun setValue(value: String?) {
        binding.textViewValue.text = value.orEmpty()
    }

}
