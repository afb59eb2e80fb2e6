/*
 * Wraps a search text field and a clear button and forwards their events to four callbacks.
 * inflateLayout checks four child views, throws naming the first one missing, and keeps the clear
 * button as first and the edit text as second in binding. onReady installs input filters, the
 * search keyboard action and the listeners. The focus overrides and the keyword property delegate
 * to the edit text. setListener must run before any typing, search action, focus change or clear
 * tap, because each listener reads a lateinit callback.
 */
package com.galvara.search.view

import com.weldalia.elrotra.R
import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBindings
import app.binding.generic.LayoutBinding
import app.core.BindableView
import text.filter.InputSanitizerFilter

class SearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STATE
) : BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutBinding

    /**
     * Private and set only through setListener; the other three callbacks are public and can also
     * be assigned directly.
     */
    private lateinit var keywordChangedListener: (String) -> Unit
    lateinit var searchClickedListener: (String) -> Unit
    lateinit var focusChangedListener: (View, Boolean) -> Unit
    lateinit var clearKeywordListener: () -> Unit

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.search_input_view, null, false)
        // The views are checked in this order: clear button, edit text, image view, linear layout;
        // the error names the first one that is missing.
        var missingId = R.id.clearButton
        val clearButton = ViewBindings.findChildViewById<ImageView>(view, R.id.clearButton)
        if (clearButton != null) {
            // A root that is not a LinearLayout throws ClassCastException here, even when the
            // other views exist.
            val root = view as LinearLayout
            missingId = R.id.editText
            val editText = ViewBindings.findChildViewById<EditText>(view, R.id.editText)
            if (editText != null) {
                missingId = R.id.imageView_03f0
                // These last two views are only checked for presence and are not kept in the
                // binding.
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView_03f0) != null) {
                    missingId = R.id.linearLayout_08fc
                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout_08fc) != null) {
                        binding = LayoutBinding(root, clearButton, editText, 0)
                        addView(root)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        with(binding.second as EditText) {
            // Assigning the array replaces any filters the field already had.
            filters = arrayOf<InputFilter>(InputSanitizerFilter.STRIP_CONTROL, InputSanitizerFilter.STRIP_LEADING_BLANK)
            // Makes the keyboard offer the search action that the editor action listener below
            // handles.
            imeOptions = EditorInfo.IME_ACTION_SEARCH

            // Fires for user typing and also for the keyword setter's setText, so setting keyword
            // reports the change as well.
            doAfterTextChanged { text ->
                keywordChangedListener(text.toString())
            }

            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // Sends the field's current text, read through keyword, and returns true
                        // to consume the action; any other action returns false so default
                        // handling goes on.
                        searchClickedListener(keyword)
                        true
                    }

                    else -> false
                }
            }

            // v is the edit text, since the listener is on the edit text itself.
            setOnFocusChangeListener { v, hasFocus ->
                focusChangedListener(v, hasFocus)
            }
        }

        (binding.first as ImageView).setOnClickListener {
            // Only calls the callback; the text stays unless the callback changes it, for example
            // by setting keyword.
            clearKeywordListener()
        }
    }

    override fun clearFocus() {
        (binding.second as EditText).clearFocus()
    }

    /**
     * direction and previouslyFocusedRect are ignored; focus always goes to the edit text.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return (binding.second as EditText).requestFocus()
    }

    override fun hasFocus(): Boolean {
        return (binding.second as EditText).hasFocus()
    }

    /**
     * The setter places the cursor using the length after setText, which runs the field's filters,
     * so the cursor lands at the end even if a filter changed the value; setting "shoes" with no
     * change puts it at 5.
     */
    var keyword: String
        get() = (binding.second as EditText).text.toString()
        set(value) {
            with(binding.second as EditText) {
                setText(value)
                setSelection(text.length)
            }
        }

    /**
     * Sets all four callbacks together so none stays uninitialized once the field is used.
     */
    fun setListener(
        onKeywordChangedListener: (String) -> Unit,
        onSearchClickedListener: (String) -> Unit,
        onFocusChangedListener: (View, Boolean) -> Unit,
        onClearKeywordListener: () -> Unit
    ) {
        keywordChangedListener = onKeywordChangedListener
        searchClickedListener = onSearchClickedListener
        focusChangedListener = onFocusChangedListener
        clearKeywordListener = onClearKeywordListener
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
