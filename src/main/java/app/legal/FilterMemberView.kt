/*
 * A checkbox row with a label whose text can come from XML attributes, parsed as HTML, or be set
 * in code. initAttributes reads the text and a required flag, and inflateLayout creates the
 * binding. onReady then shows the text, adding the material_required marker when the row is
 * required, and sends label taps and checkbox changes to the installed LegalCheckListener.
 */
package app.legal

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.TextView
import app.binding.generic.LayoutBinding
import app.core.BindableView
import app.ui.components.SuccessForwarder
import com.bumptech.glide.parseHtml
import com.galvara.core.R

class FilterMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(
    context,
    attrs,
    defStyleAttr
) {

    private var text: Spanned? = null
    private var required: Boolean = false

    /**
     * The setter is private, so a listener can only be installed through the two
     * setOnCheckChangedListener overloads.
     */
    var onCheckChangedListener: LegalCheckListener? = null
        private set

    lateinit var binding: LayoutBinding

    fun setOnCheckChangedListener(listener: LegalCheckListener) {
        onCheckChangedListener = listener
    }

    fun setOnCheckChangedListener(listenerFunc: (Boolean) -> Unit) {
        // The lambda is wrapped in a SuccessForwarder, and the value it forwards is cast to
        // Boolean, so any other type throws ClassCastException.
        onCheckChangedListener = SuccessForwarder { listenerFunc(it as Boolean) }
    }

    val textSpanned get() = text

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FilterMemberView,
                defStyleAttr,
                0
            )
            try {
                // A missing attribute falls back to an empty string instead of null before HTML
                // parsing.
                text = (typedArray.getString(R.styleable.FilterMemberView_filterMemberText) ?: "").parseHtml()
                required = typedArray.getBoolean(R.styleable.FilterMemberView_filterMemberRequired, false)
            } finally {
                // recycle runs in finally, so the TypedArray is released even if parsing throws.
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        binding = LayoutBinding.inflateWithCheckBox(inflater)
        addView(binding.root)
    }

    override fun onReady() {
        // When the row is required, the parsed marker is concatenated after the text, and
        // TextUtils.concat keeps the spans of both parts.
        val displayText = if (required) {
            TextUtils.concat(
                text,
                context.getString(R.string.material_required).parseHtml()
            )
        } else text

        (binding.second as TextView).text = displayText

        (binding.second as TextView).setOnClickListener {
            // A label tap reports a policy link click; setOnTextClickListener replaces this
            // handler if it is called later.
            onCheckChangedListener?.onPolicyLinkClicked()
        }

        (binding.first as CheckBox).setOnCheckedChangeListener { view, isChecked ->
            onCheckChangedListener?.onPolicyCheckChanged((binding.first as CheckBox).isChecked)
        }
    }

    fun setOnTextClickListener(listener: () -> Unit) {
        (binding.second as TextView).setOnClickListener {
            listener()
        }
    }

    /**
     * Updates the shown text directly and does not add the required marker again.
     */
    fun setText(text: Spanned) {
        this.text = text
        (binding.second as TextView).text = text
    }

    fun setCheck(checked: Boolean) {
        (binding.first as CheckBox).isChecked = checked
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
