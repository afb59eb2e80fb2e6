/*
 * Labelled check box: initAttributes reads the HTML label and a mandatory flag, inflateLayout adds
 * the check-box layout, and onReady, which needs that binding, shows the label, makes a tap on it
 * toggle the box and forwards each checked change to the callback. The callback is read only when
 * a change happens, so it can be set before or after onReady.
 */
package com.galvara.core.view

import android.content.Context
import android.content.res.TypedArray
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.galvara.core.R
import com.bumptech.glide.parseHtml
import app.ui.components.CheckChangeCallback
import app.core.BindableView
import app.binding.generic.LayoutBinding

class CheckBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Returns the stored label, which never carries the mandatory suffix that onReady adds only to
     * the displayed text.
     */
    val textSpanned: Spanned?
        get() = text
    private var text: Spanned? = null
    private var mandatory: Boolean = false
    lateinit var binding: LayoutBinding

    internal var onCheckChangedListener: CheckChangeCallback? = null
    fun setOnCheckChangedListener(listener: CheckChangeCallback) {
        onCheckChangedListener = listener
    }

    /**
     * The cast to Boolean holds for changes from the check box, which pass isChecked.
     */
    fun setOnCheckChangedListener(listener: (Boolean) -> Unit) {
        onCheckChangedListener = object : CheckChangeCallback {
            override fun onSuccess(value: Any?) {
                listener(value as Boolean)
            }
        }
    }

    /**
     * Runs before inflation; without attrs the text stays null and mandatory stays false.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray: TypedArray =
                context.theme.obtainStyledAttributes(it, R.styleable.CheckBoxView, defStyleAttr, 0)
            try {
                // A missing label attribute becomes an empty string before parsing, so with attrs
                // present text is never null.
                text = (typedArray.getString(0) ?: "").parseHtml()

                mandatory = typedArray.getBoolean(1, false)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        binding = LayoutBinding.inflateWithCheckBox(inflater)
        addView(binding.root as LinearLayout)
    }

    override fun onReady() {
        (binding.second as TextView).text = if (mandatory) TextUtils.concat(
            text,
            context.getString(R.string.text_mandatory_value).parseHtml()
        ) else text

        (binding.second as TextView).setOnClickListener { (binding.first as CheckBox).toggle() }

        (binding.first as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            onCheckChangedListener?.onSuccess(isChecked)
        }
    }

    /**
     * Replaces the toggle listener set in onReady, so a tap on the label no longer toggles the
     * box; it needs the binding, so call it after inflation.
     */
    fun setOnTextClickListener(listener: () -> Unit) {
        (binding.second as TextView).setOnClickListener { listener() }
    }

    /**
     * Shows the text as given, without the mandatory suffix even when mandatory is set.
     */
    fun setText(text: Spanned) {
        this.text = text
        (binding.second as TextView).text = text
    }

    /**
     * CheckBox notifies its checked-change listener only when the state actually changes, so
     * setting the current value sends no callback.
     */
    fun setCheck(isCheck: Boolean) {
        (binding.first as CheckBox).isChecked = isCheck
    }
}
