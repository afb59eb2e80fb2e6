/*
 * Is one checkable row: a checkbox with label text that can carry an optional suffix string. Text
 * and the suffix flag come from XML attributes or setText. updateViews writes them to the label,
 * makes a label tap toggle the checkbox through ClickDispatcher, and sends checkbox changes to a
 * ConsentCheckedListener. FilterGroupView reads the checkbox state directly through binding.
 */
package app.search.ui2

import android.content.Context
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import app.res.StyleableAttrs
import app.text.SpanUtils
import app.ui.base.BaseBindingView
import app.ui.binding.ItemBinding
import app.ui.listener.CheckChangedListenerAdapter
import app.ui.widget.ClickListenerAdapter
import consent.ConsentCheckedListener

class FilterMemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseBindingView(context, attrs, defStyleAttr) {

    lateinit var binding: ItemBinding

    private var text: Spanned? = null
    /**
     * Exposes the stored text without the suffix appended.
     */
    val textSpanned: Spanned?
        get() = text

    private var showSuffix = false

    var checkChangedListener: CheckChangedListener? = null
    fun setOnCheckChangedListener(checkChangedListener: CheckChangedListener) {
        this.checkChangedListener = checkChangedListener
    }

    /**
     * Wraps a plain lambda in CheckChangedListenerAdapter so both overloads store the same
     * listener type.
     */
    fun setOnCheckChangedListener(checkChangedListener: (isChecked: Boolean) -> Unit) {
        this.checkChangedListener = CheckChangedListenerAdapter(checkChangedListener)
    }

    override fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            // Index 0 holds the label text and index 1 the suffix flag, which defaults to false;
            // missing text becomes an empty Spanned.
            context.theme.obtainStyledAttributes(it, StyleableAttrs.filterMember, defStyleAttr, 0).apply {
                try {
                    text = SpanUtils.toSpanned(getString(0).orEmpty())
                    showSuffix = getBoolean(1, false)
                } finally {
                    // Recycled in finally so the TypedArray is returned even if reading a value
                    // throws.
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        binding = ItemBinding.inflate(inflater)
        addView(binding.root as LinearLayout)
    }

    override fun updateViews() {
        (binding.second as TextView).text = if (showSuffix) {
            // With showSuffix set, the label shows the text followed by the suffix string;
            // otherwise it shows the text alone.
            TextUtils.concat(text, SpanUtils.toSpanned(context.getString(2132018732)))
        } else {
            text
        }
        (binding.second as TextView).setOnClickListener(ClickDispatcher(this, 1))
        (binding.first as CheckBox).setOnCheckedChangeListener(
            ConsentCheckedListener(
                this,
                3,
            ),
        )
    }

    /**
     * Replaces the toggle-on-tap handler set in updateViews, so from then on a label tap runs
     * block instead of flipping the checkbox.
     */
    fun setOnTextClickListener(block: () -> Unit) {
        (binding.second as TextView).setOnClickListener(
            ClickListenerAdapter(
                block,
                8,
            ),
        )
    }

    /**
     * Once updateViews has attached its listener, a change of state here also fires that listener,
     * because CompoundButton reports programmatic changes.
     */
    fun setCheck(isChecked: Boolean) {
        (binding.first as CheckBox).isChecked = isChecked
    }

    fun setText(spanned: Spanned) {
        // Stored so a later updateViews keeps it; the suffix is added only in updateViews, not
        // here.
        text = spanned
        (binding.second as TextView).text = spanned
    }
}
