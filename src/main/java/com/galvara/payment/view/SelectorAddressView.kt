/*
 * Shows a selectable address row that switches between a hint placeholder and a filled address
 * card each time the bound AddressModel goes between null and non-null. init clears hideOnNull and
 * sets the placeholder visibilities. onDataChanged then swaps eighthView and fifthView and fills
 * the name, address, note and contact lines. The hint is kept in a field and written by both
 * setHint and onReady. The root click is routed to onSelectorClick, which is looked up on each
 * click.
 */
package com.galvara.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.galvara.core.model.payment.AddressModel
import com.galvara.payment.R
import app.core.BindableView
import app.binding.tutorial.ProfileLayoutBinding

@StabilityInferred(parameters = 0)
class SelectorAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Public to read but private to write. setHint is the only setter, and it also updates the
     * text view at once.
     */
    var hint: String? = null
        private set

    /**
     * Assigned in inflateLayout. init reads it, so it must already be set when init runs.
     */
    private lateinit var binding: ProfileLayoutBinding

    /**
     * Public, so callers can assign it directly as well as through setOnSelectSelectorListener.
     * The root click lambda reads it at click time.
     */
    var onSelectorClick: (() -> Unit)? = null
    private var onRemoveClick: (() -> Unit)? = null

    init {
        hideOnNull = false
        // Starts in the placeholder state, the same visibilities onDataChanged sets for a null
        // model.
        binding.eighthView.visibility = VISIBLE
        binding.fifthView.visibility = GONE
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.profile_layout, null, false)
        // missingId is updated before each lookup. For example, a missing third text view makes
        // the exception name profile_layout_third_text_view.
        var missingId = R.id.profile_layout_linear_layout
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.profile_layout_linear_layout)
        if (linearLayout != null) {
            missingId = R.id.profile_layout_linear_layout_compat
            val linearLayoutCompat = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.profile_layout_linear_layout_compat)
            if (linearLayoutCompat != null) {
                missingId = R.id.profile_layout_first_text_view
                val firstTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.profile_layout_first_text_view)
                if (firstTextView != null) {
                    missingId = R.id.profile_layout_second_text_view
                    val secondTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.profile_layout_second_text_view)
                    if (secondTextView != null) {
                        missingId = R.id.profile_layout_third_text_view
                        val thirdTextView = ViewBindings.findChildViewById<TextView>(view, R.id.profile_layout_third_text_view)
                        if (thirdTextView != null) {
                            missingId = R.id.profile_layout_fourth_text_view
                            val fourthTextView =
                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.profile_layout_fourth_text_view)
                            if (fourthTextView != null) {
                                missingId = R.id.profile_layout_fifth_text_view
                                val fifthTextView =
                                    ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.profile_layout_fifth_text_view)
                                if (fifthTextView != null) {
                                    // The root must be a FrameLayout, and it is passed to the
                                    // binding both as its root and as its last child.
                                    val root = view as FrameLayout
                                    binding = ProfileLayoutBinding(
                                        root,
                                        linearLayout,
                                        linearLayoutCompat,
                                        firstTextView,
                                        secondTextView,
                                        thirdTextView,
                                        fourthTextView,
                                        fifthTextView,
                                        root,
                                    )
                                    // Added here because inflate was called with attachToRoot
                                    // false.
                                    addView(root)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Writes the current hint and sets the root click listener. The listener looks up
     * onSelectorClick on each tap, so while it is null a tap does nothing.
     */
    override fun onReady() {
        (binding.seventhView as TextView).text = hint
        binding.rootView.setOnClickListener { onSelectorClick?.invoke() }
    }

    override fun onDataChanged(model: Any?) {
        // Nullable cast: null is accepted and selects the placeholder, but a non-null value of
        // another type throws.
        model as AddressModel?
        if (model != null) {
            binding.eighthView.visibility = GONE
            binding.fifthView.visibility = VISIBLE
            (binding.fourthView as TextView).text = model.name
            (binding.secondView as TextView).text = model.address
            // Only an exactly empty note hides sixthView. A note made of spaces is not equal to ""
            // and is still shown.
            if (model.note == "") {
                binding.sixthView.visibility = GONE
            } else {
                (binding.sixthView as TextView).text = model.note
                binding.sixthView.visibility = VISIBLE
            }
            (binding.thirdView as TextView).text =
                context.getString(R.string.se_contact_add, model.contactName, model.telephoneNumber)
        } else {
            // Back to the placeholder. The name, address, note and contact texts set earlier are
            // left unchanged.
            binding.eighthView.visibility = VISIBLE
            binding.fifthView.visibility = GONE
        }
    }

    /**
     * Stores the hint and writes it at once, so the new text appears whether this is called before
     * or after onReady.
     */
    fun setHint(hint: String?) {
        this.hint = hint
        (binding.seventhView as TextView).text = hint
    }

    fun setOnSelectSelectorListener(
        onSelectorClick: () -> Unit,
        onRemoveButtonClick: () -> Unit,
    ) {
        // Replaces any earlier callbacks. The root click listener reads onSelectorClick when a
        // click happens.
        this.onSelectorClick = onSelectorClick
        this.onRemoveClick = onRemoveButtonClick
    }

    fun setRootBackground(@DrawableRes drawable: Int) {
        // Resolves the drawable through ContextCompat and replaces ninthView's background.
        binding.ninthView.background = ContextCompat.getDrawable(context, drawable)
    }
}
