/*
 * Shows a separator line with a text label taken from an XML attribute. initAttributes stores the
 * string, inflateLayout checks that both separator frames and the text view exist and binds the
 * text view, and onReady copies the stored string into it. The string is applied only in onReady,
 * since there is no setter.
 */
package com.galvara.core.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import app.core.BindableView
import com.galvara.core.R
import app.binding3.LinearTextBinding

class SeparatorWithText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(
    context,
    attrs,
    defStyleAttr
) {
    lateinit var binding: LinearTextBinding
    /**
     * Null when attrs is null or the attribute is unset; onReady then passes null to the TextView.
     */
    private var text: String? = null
    public override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            // Index 0 of the SeparatorWithText styleable holds the label; the finally block
            // recycles the array even if reading fails.
            val typedArray: TypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SeparatorWithText, defStyleAttr, 0)
          try{
              this.text = typedArray.getString(0)
          }finally {
              typedArray.recycle()
          }

        }
    }

    public override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_place_list_sep_with_text, null, false)
        // Tracks the id of the child currently looked up, for the error message
        var id = R.id.separator_start
        // The two frames only need to exist; only the text view goes into the binding.
        if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
            id = R.id.separator_end
            if (ViewBindings.findChildViewById<FrameLayout>(view, id) != null) {
                id = R.id.separator_text
                val textView = ViewBindings.findChildViewById<TextView>(view, id)
                if (textView != null) {
                    val root = view as LinearLayout
                    binding= LinearTextBinding(root, textView, 3)
                    this.addView(root)
                    return
                }
            }
        }

        // The message names the first missing child, because id is updated before each lookup.
        val msg: String = "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        throw NullPointerException(msg)
    }

    public override fun onReady() {
        binding.textView.setText(this.text)
    }

}
