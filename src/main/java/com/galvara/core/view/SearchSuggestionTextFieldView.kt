/*
 * Wraps a single-line search field in a custom view that reports every text change to a listener
 * and shows a clear control only while the field holds text. inflateLayout builds the binding from
 * three required children and must finish before onReady, which casts the binding's views to their
 * concrete types to wire the focus, clear and change handlers. Text set through setText or the
 * clear control passes through the same change handler, so suggestionCallback also fires for edits
 * made in code.
 */
package com.galvara.core.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings

import app.core.BindableView
import app.binding.ButtonBarBinding
import com.galvara.core.R

class SearchSuggestionTextFieldView @JvmOverloads constructor(
    context: Context,
    attributeset: AttributeSet? = null,
    i: Int = 0
) : BindableView(context, attributeset, i) {
    lateinit var binding: ButtonBarBinding
    /**
     * Receives the full field text after each change, or an empty string when the editable is
     * null; while left null, changes are ignored.
     */
    var suggestionCallback: ((String) -> Unit)? = null
    var isEditFocused = false

    public override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_place_suggestion_textfield, null, false)
        // Tracks the id of the child currently looked up, for the error message
        var id = R.id.back
        val backView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (backView != null) {
            id = R.id.et_search_location
            val editText = ViewBindings.findChildViewById<EditText>(view, id)
            if (editText != null) {
                id = R.id.search_location
                val searchLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                if (searchLayout != null) {
                    val root = view as LinearLayout
                    this.binding = ButtonBarBinding(root, backView, editText, searchLayout)
                    this.addView(root)
                    return
                }
            }
        }

        // Because each lookup sets id first, the message names the first required child that is
        // missing; for example, if the edit text is absent, id is still R.id.et_search_location.
        val msg: String = "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        throw NullPointerException(msg)
    }

    /**
     * The binding's secondaryView is used as the EditText and thirdView as the clear ImageView.
     * Focus switches firstView's background between two drawables. Clicking thirdView empties the
     * field, which runs the change handler below and so sends an empty string to
     * suggestionCallback.
     */
    override fun onReady() {
        (binding.secondaryView as EditText).imeOptions = 6
        (binding.secondaryView as EditText).setRawInputType(InputType.TYPE_CLASS_TEXT)
        (binding.secondaryView as EditText).setOnFocusChangeListener { _, hasFocus ->
            binding.firstView.setBackgroundResource(if (hasFocus) 2131231005 else 2131231004)
        }

        (binding.thirdView as ImageView).setOnClickListener { (binding.secondaryView as EditText).setText("") }
        (binding.secondaryView as EditText).doAfterTextChanged { text ->
            suggestionCallback?.invoke(text?.toString() ?: "")
            // After any change, firstView takes the same background it shows when focused, whether
            // or not the field still has focus.
            binding.firstView.setBackgroundResource(2131231005)
            // Clearing to an empty string hides the clear control so it takes no space; any
            // non-empty text shows it again.
            binding.thirdView.visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    fun getText(): String {
        return (binding.secondaryView as EditText).text.toString()
    }


    /**
     * Placing the selection at length() puts the cursor after the last character; the setText call
     * also triggers the change handler and suggestionCallback.
     */
    fun setText(text: String) {

        (binding.secondaryView as EditText).setText(text)
        (binding.secondaryView as EditText).setSelection((binding.secondaryView as EditText).length())
    }
}
