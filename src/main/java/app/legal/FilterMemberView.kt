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
import app.res.StyleableAttrs
import app.ui.components.SuccessForwarder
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

    /**
     * This is the plain text. The required marker is added only to the displayed copy in onReady.
     */
    private var text: Spanned? = null
    private var required: Boolean = false

    private var onCheckChangedListener: LegalCheckListener? = null

    lateinit var binding: LayoutBinding

    fun setOnCheckChangedListener(listener: LegalCheckListener) {
        onCheckChangedListener = listener
    }

    fun setOnCheckChangedListener(listenerFunc: (Boolean) -> Unit) {
        // The lambda is wrapped in SuccessForwarder, and it replaces any earlier listener of
        // either kind.
        onCheckChangedListener = SuccessForwarder(listenerFunc)
    }

    val textSpanned get() = text

    /**
     * Without attrs, text stays null and required stays false.
     */
    override fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                StyleableAttrs.FilterMemberView,
                defStyleAttr,
                0
            )
            try {
                text = com.bumptech.glide.f.p(typedArray.getString(0) ?: "")
                required = typedArray.getBoolean(1, false)
            } finally {
                // The recycle call is in finally, so the TypedArray is released even if reading
                // throws.
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        binding = LayoutBinding.inflateWithCheckBox(inflater)
        addView(binding.root)
    }

    override fun onReady() {
        // Required members show the material_required string appended after the text.
        val linkArrow = if (required) {
            TextUtils.concat(
                text,
                com.bumptech.glide.f.p(context.getString(R.string.material_required))
            )
        } else text

        (binding.second as TextView).text = linkArrow

        // Tapping the text reports a link click, not a check change. setOnTextClickListener
        // replaces this handler.
        binding.second.setOnClickListener {
            onCheckChangedListener?.onPolicyLinkClicked()
        }

        (binding.first as CheckBox).setOnCheckedChangeListener { view, isChecked ->
            onCheckChangedListener?.onPolicyCheckChanged((binding.first as CheckBox).isChecked)
        }
    }

    fun setOnTextClickListener(listener: () -> Unit) {
        binding.second.setOnClickListener {
            listener()
        }
    }

    /**
     * This sets the shown text directly, so any required suffix added in onReady disappears.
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
