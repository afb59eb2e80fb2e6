/*
 * Hosts an EditText and a TextView inflated from a layout, with a watcher on the EditText that
 * calls resetView, and lets callers set the text or reset the field. inflateLayout builds the
 * LayoutBinding, adds the layout as a child and throws if a required child view is missing.
 * onReady and resetView read the EditText back through binding.second and the TextView through
 * binding.first, so binding must be assigned before either runs.
 */
package com.galvara.core.view

import com.weldalia.elrotra.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.generic.LayoutBinding
import app.core.BindableView
import ui.input.MaskedDateTextWatcher

@Suppress("TooManyFunctions")
class PhoneNumberTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAGS
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Assigned only by inflateLayout; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_phone_number_text_field, null, false)
        // missingId always holds the ID being looked up, so when a lookup fails the exception
        // names that view's resource.
        var missingId = R.id.core_edit_text_2d6
        val editText = ViewBindings.findChildViewById<EditText>(view, R.id.core_edit_text_2d6)
        if (editText != null) {
            missingId = R.id.core_text_view_7f2
            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.core_text_view_7f2)
            if (textView != null) {
                val layout = view as LinearLayout
                // Passed as Any so the (root, second, first, kind) overload stores the EditText as second.
                binding = LayoutBinding(layout, editText as Any, textView, 7)
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        val editText = binding.second as EditText
        // The lambda handed to the watcher calls resetView; when it is invoked is up to
        // MaskedDateTextWatcher.
        editText.addTextChangedListener(MaskedDateTextWatcher(editText, { resetView() }, 3))
        (binding.second as EditText).background =
            ContextCompat.getDrawable(context, R.drawable.core_phone_field_background)
        (binding.first as TextView).visibility = View.INVISIBLE
    }

    /**
     * Restores the same background and hidden TextView as onReady, and also clears the TextView's
     * text.
     */
    fun resetView() {
        (binding.second as EditText).background =
            ContextCompat.getDrawable(context, R.drawable.core_phone_field_background)
        (binding.first as TextView).visibility = View.INVISIBLE
        (binding.first as TextView).text = ""
    }

    fun setText(text: String) {
        (binding.second as EditText).setText(text)
    }

    enum class PhoneNumberStatus {
        NORMAL,
        DATA_NOT_FOUND,
        INVALID_PHONE_NUMBER
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
