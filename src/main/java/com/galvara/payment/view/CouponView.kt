/*
 * Coupon entry widget that inflates view_coupon, keeps its required children in a binding, and
 * switches their visibility, backgrounds and message text between the four CouponState cases.
 * Every method reads the lateinit binding, so inflateLayout must succeed before onReady or any
 * other call. onReady wires the code field's focus background, its text watcher and caps filter,
 * and the tap that moves to the entered state. Callers supply the apply and clear callbacks and
 * push states through setState, which is the only writer of state; the focus listener reads state
 * back to decide whether to change the field background.
 */
package com.galvara.payment.view

import app.binding3.PdfViewerLayoutBinding
import app.core.BindableView
import app.payment.ui.CouponState
import com.galvara.core.view.DrawableBackgroundButtonView
import com.galvara.payment.R
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

class CouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Reading this before inflateLayout assigns it throws UninitializedPropertyAccessException.
     * Fields map to ids as follows: firstView is the apply button, secondView is coupon_edit_text,
     * thirdView is profile_layout_linear_layout, fourthView is the entered row, fifthView is the
     * code EditText, sixthView is the message text and viewState is the entered code text.
     */
    lateinit var binding: PdfViewerLayoutBinding

    /**
     * Starts as empty without calling setState, so the views keep their inflated look until
     * setState is first called.
     */
    var state: CouponState = CouponState.CouponStateEmpty
        private set

    override fun inflateLayout(inflater: LayoutInflater) {
        // With a null parent, the root's layout_ attributes are not applied; the root is attached
        // later by addView.
        val view = inflater.inflate(R.layout.view_coupon, null, false)
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.coupon_apply_button
        // missingId always holds the id being looked up, and a null result leaves run through
        // return@run to the throw below. For example, if coupon_message_text is missing, its name
        // is reported after the first eight lookups succeed.
        run {
            val firstView = ViewBindings.findChildViewById<DrawableBackgroundButtonView>(view, missingId) ?: return@run
            missingId = R.id.coupon_edit_text
            val secondView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.profile_layout_linear_layout
            val thirdView = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.coupon_entered_row
            val fourthView = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.coupon_title_row
            // The title row, core_image_view, the remove icon and the terms text must exist but
            // are not kept in the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.coupon_code_edit
            val fifthView = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.core_image_view
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.coupon_remove_icon
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.coupon_message_text
            val sixthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.coupon_entered_code
            val viewState = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.coupon_terms_text
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            val root = view as LinearLayout
            binding = PdfViewerLayoutBinding(
                root, firstView, secondView, thirdView,
                fourthView, fifthView, sixthView, viewState, 3
            )
            addView(root)
            // This non-local return from the inline run lambda leaves inflateLayout, so the throw
            // below runs only when a lookup returned null.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onReady() {
        // Only the invalid and empty states swap the background on focus. In the invalid state,
        // focusing sets the focused drawable and blurring sets the plain one, so the invalid
        // drawable is gone after the first focus change.
        val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            when (state) {
                is CouponState.CouponStateInvalid,
                is CouponState.CouponStateEmpty -> {
                    (binding.fifthView as EditText).setBackgroundResource(
                        if (hasFocus)
                            R.drawable.rounded_textfield_with_focus
                        else
                            R.drawable.rounded_textfield
                    )
                }
                else -> {}
            }
        }
        (binding.fifthView as EditText).setOnFocusChangeListener(focusChangeListener)
        (binding.fifthView as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any character enables the apply button, including text made only of spaces. Clearing
            // the field in the empty state disables it again through this watcher.
            override fun afterTextChanged(text: Editable?) {
                (binding.firstView as DrawableBackgroundButtonView).setButtonEnabled(!text.isNullOrEmpty())
            }
        })
        (binding.fifthView as EditText).filters = arrayOf(InputFilter.AllCaps())

        (binding.secondView as TextView).setOnClickListener {
            // Tapping coupon_edit_text moves to the entered state, which copies the field's
            // current text into the entered code label.
            setState(CouponState.CouponStateEntered)
        }
    }
    /**
     * setText fires the text watcher, so a non-empty code also enables the apply button.
     */
    fun setCouponCode(couponCode: String) {
        (binding.fifthView as EditText).setText(couponCode)
    }

    fun setOnCouponListener(onApplyClickedListener: (String) -> Unit) {

        (binding.firstView as DrawableBackgroundButtonView).setOnClickListener {
            // The callback receives the trimmed text, so "  SAVE10 " arrives as "SAVE10". The
            // state is not changed here; the caller moves it with setState.
            onApplyClickedListener( (binding.fifthView as EditText).text.toString().trim() )
        }
    }

    /** The entered code's row (shown in the entered state) removes the coupon when tapped. */
    fun onClearCoupon(onClearListener: () -> Unit) {
        (binding.fourthView as LinearLayout).setOnClickListener { onClearListener() }
    }

    /**
     * thirdView and fourthView are toggled opposite each other, and fourthView is shown only in
     * the entered state. The applied and invalid states show sixthView with a message, while the
     * empty and entered states hide it and blank its text.
     */
    fun setState(state: CouponState) {
        this.state = state
        when( state ) {
            is CouponState.CouponStateApplied -> {
                (binding.thirdView as LinearLayout).visibility = View.VISIBLE
                (binding.fourthView as LinearLayout).visibility = View.GONE
                (binding.firstView as DrawableBackgroundButtonView).setButtonEnabled(true)
                (binding.fifthView as EditText).setBackgroundResource(R.drawable.rounded_textfield)

                (binding.sixthView as TextView).text = ""
                (binding.sixthView as TextView).visibility = View.VISIBLE
                (binding.sixthView as TextView).text = context.getString( R.string.coupon_applied )
            }
            is CouponState.CouponStateEmpty -> {
                (binding.thirdView as LinearLayout).visibility = View.VISIBLE
                (binding.fourthView as LinearLayout).visibility = View.GONE
                (binding.sixthView as TextView).visibility = View.GONE
                (binding.sixthView as TextView).text = ""
                (binding.fifthView as EditText).setBackgroundResource(R.drawable.rounded_textfield)
                (binding.firstView as DrawableBackgroundButtonView).setButtonEnabled(false)
                (binding.fifthView as EditText).text.clear()
            }
            is CouponState.CouponStateEntered -> {
                (binding.thirdView as LinearLayout).visibility = View.GONE
                (binding.fourthView as LinearLayout).visibility = View.VISIBLE
                (binding.fifthView as EditText).setBackgroundResource(R.drawable.rounded_textfield)
                (binding.sixthView as TextView).visibility = View.GONE
                (binding.sixthView as TextView).text = ""
                // The label gets the untrimmed text, unlike the apply callback, and the field
                // itself is left as it is.
                val code = (binding.fifthView as EditText).text.toString()
                (binding.viewState as TextView).text = code
            }
            is CouponState.CouponStateInvalid -> {
                (binding.thirdView as LinearLayout).visibility = View.VISIBLE
                (binding.fourthView as LinearLayout).visibility = View.GONE
                (binding.firstView as DrawableBackgroundButtonView).setButtonEnabled(true)
                (binding.fifthView as EditText).setBackgroundResource(R.drawable.rounded_textfield_invalid)
                (binding.sixthView as TextView).text = ""
                (binding.sixthView as TextView).visibility = View.VISIBLE
                (binding.sixthView as TextView).text = context.getString( R.string.invalid_coupon )
            }
        }
    }

}
