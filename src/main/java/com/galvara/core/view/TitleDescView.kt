/*
 * Pair of text lines, a title and a value, filled from two XML string attributes. initAttributes
 * keeps the strings in fields, inflateLayout finds both TextViews or throws naming the first one
 * missing, and onReady writes the fields into them. Getters and setters work on the TextViews
 * directly, so every one of them needs inflateLayout to have run first.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.LinearTwoTextBinding
import app.core.BindableView

class TitleDescView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindableView(context, attrs, defStyle) {

    private var title: String? = null
    private var value: String? = null

    private lateinit var binding: LinearTwoTextBinding

    /**
     * With null attrs both fields stay null and onReady leaves both lines empty.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, R.styleable.titleDesc, defStyle, 0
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

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(
            R.layout.layout_title_desc,
            null, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.textViewTitle
        // missingId advances before each lookup, so a layout lacking only textViewValue reports
        // textViewValue.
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

    override fun onReady() {
        binding.firstTextView.text = title
        binding.secondTextView.text = value
    }

    /**
     * Reads the displayed text, not the value field, so it reflects setValue calls.
     */
    fun getDescription(): String {
        return binding.secondTextView.text.toString()
    }

    fun getTittle(): String {
        return binding.firstTextView.text.toString()
    }

    /**
     * Null becomes an empty string; the title field is not updated, so a later onReady would
     * restore the attribute value.
     */
    fun setTitle(title: String?) {
        binding.firstTextView.text = title.orEmpty()
    }

    fun setValue(value: String?) {
        binding.secondTextView.text = value.orEmpty()
    }

}
