/*
 * Implements a compound view where the user types a six-digit one-time code into six digit fields,
 * with a resend link, a message label and a countdown label. inflateLayout inflates the layout,
 * finds each child by ID into OtpLayoutBinding, and adds the root to this view. onReady then links
 * the fields into a chain through neighbours, text watchers and backspace listeners. The link
 * button and the sixth field's callbacks send the combined digits to the listener. setState and
 * setResendState both write the same firstText label, so whichever runs last decides the message
 * shown. Because binding is lateinit, reading it before inflateLayout assigns it throws
 * UninitializedPropertyAccessException.
 */
package com.galvara.core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding3.OtpLayoutBinding
import callback.CompletionCallback
import com.galvara.core.R
import com.galvara.core.model.UiOtp
import com.galvara.core.view.DigitOTPTextField.DigitState.INVALID
import com.galvara.core.view.DigitOTPTextField.DigitState.NORMAL
import app.ui.components.ClearableTextCallback
import app.core.BindableView
import ui.input.MaskedDateTextWatcher
import ui.input.OtpBackspaceListener

class SixDigitsOTPView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = INITIAL_VALUE
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in inflateLayout, and only after every child lookup succeeds; a failed lookup
     * throws before this is set.
     */
    internal lateinit var binding: OtpLayoutBinding
    /**
     * Stays null until setOnSixDigitsOTPViewListener runs; while null, notifyFullOtp does nothing.
     */
    internal var listener: ClearableTextCallback? = null

    override fun onDataBound(data: Any?) {
        // An unchecked cast, so a null or non-UiOtp value throws here rather than being ignored.
        val otp = data as UiOtp

        // Replaces the bare label set in onReady with the label, a space and the reference code.
        binding.secondText.text = "${context.getString(R.string.otp_ref_code)} ${otp.refCode}"
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated with no parent, so the XML root's layout_ attributes are not applied; addView
        // below gives the root this container's default layout params.
        val view = inflater.inflate(R.layout.otp_layout, null, false)
        // Holds the ID being looked up and is updated before each lookup, so that after an early
        // exit it names the child that was missing.
        var id = R.id.linkButtonView
        // Looks up every required child; the first missing one ends the lookup and is reported below.
        run bindViews@{
            val linkButtonView = ViewBindings.findChildViewById<LinkButtonView>(view, id) ?: return@bindViews
            id = R.id.firstOtpField
            val firstOtpField = ViewBindings.findChildViewById<DigitOTPTextField>(view, id) ?: return@bindViews
            id = R.id.secondOtpField
            val secondOtpField = ViewBindings.findChildViewById<DigitOTPTextField>(view, id) ?: return@bindViews
            id = R.id.thirdOtpField
            val thirdOtpField = ViewBindings.findChildViewById<DigitOTPTextField>(view, id) ?: return@bindViews
            id = R.id.fourthOtpField
            val fourthOtpField = ViewBindings.findChildViewById<DigitOTPTextField>(view, id) ?: return@bindViews
            id = R.id.fifthOtpField
            val fifthOtpField = ViewBindings.findChildViewById<DigitOTPTextField>(view, id) ?: return@bindViews
            id = R.id.sixthOtpField
            val sixthOtpField = ViewBindings.findChildViewById<DigitOTPTextField>(view, id) ?: return@bindViews
            id = R.id.firstTextView
            val firstTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bindViews
            id = R.id.secondTextView
            val secondTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bindViews
            id = R.id.thirdTextView
            val thirdTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bindViews

            // Throws ClassCastException if the layout root is not a LinearLayout.
            val root = view as LinearLayout
            binding = OtpLayoutBinding(
                root, linkButtonView,
                firstOtpField, secondOtpField, thirdOtpField,
                fourthOtpField, fifthOtpField, sixthOtpField,
                firstTextView, secondTextView, thirdTextView
            )
            addView(root)
            // Returns from inflateLayout itself, skipping the throw below; return@bindViews only
            // leaves the run block.
            return
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        // Label without a code until onDataBound supplies one.
        binding.secondText.text = context.getString(R.string.otp_ref_code)

        binding.linkButton.apply {
            // Sends whatever the six fields hold at the moment of the tap.
            setOnClickListener { notifyFullOtp() }
        }

        with(binding) {
            with(firstOtp) {
                // Each field is told its previous and next field; the first has no previous and
                // the sixth has no next.
                setNeighbourDigits(previousDigit = null, nextDigit = secondOtp)
                addTextWatcher(MaskedDateTextWatcher(firstOtp, secondOtp, null))
            }

            with(secondOtp) {
                setNeighbourDigits(previousDigit = firstOtp, nextDigit = thirdOtp)
                addTextWatcher(MaskedDateTextWatcher(secondOtp, thirdOtp, null))
                // The first field gets no key listener; each later field's backspace listener is
                // given the field before it and itself.
                setOnKeyListener(OtpBackspaceListener(firstOtp, secondOtp, null))
            }

            with(thirdOtp) {
                setNeighbourDigits(previousDigit = secondOtp, nextDigit = fourthOtp)
                addTextWatcher(MaskedDateTextWatcher(thirdOtp, fourthOtp, null))
                setOnKeyListener(OtpBackspaceListener(secondOtp, thirdOtp, null))
            }

            with(fourthOtp) {
                setNeighbourDigits(previousDigit = thirdOtp, nextDigit = fifthOtp)
                addTextWatcher(MaskedDateTextWatcher(fourthOtp, fifthOtp, null))
                setOnKeyListener(OtpBackspaceListener(thirdOtp, fourthOtp, null))
            }

            with(fifthOtp) {
                setNeighbourDigits(previousDigit = fourthOtp, nextDigit = sixthOtp)
                addTextWatcher(MaskedDateTextWatcher(fifthOtp, sixthOtp, null))
                setOnKeyListener(OtpBackspaceListener(fourthOtp, fifthOtp, null))
            }

            with(sixthOtp) {
                setNeighbourDigits(previousDigit = fifthOtp, nextDigit = null)
                // Only the sixth field's watcher and key listener carry a completion callback, and
                // both callbacks call notifyFullOtp.
                addTextWatcher(MaskedDateTextWatcher(sixthOtp, null, CompletionCallback { notifyFullOtp() }))
                setOnKeyListener(OtpBackspaceListener(fifthOtp, sixthOtp, CompletionCallback { notifyFullOtp() }))
            }
        }

        // Both calls hide and clear firstText, so the view starts with no message and the
        // resend link enabled.
        setState(OtpState.NORMAL)
        setResendState(ResendState.NORMAL)

        // Focus starts on the first digit after setup.
        binding.firstOtp.requestFocus()
    }

    fun setCountdown(countDownText: Int) {
        // The number is converted to text and formatted into the countdown string, so 30 is passed
        // as "30". Whether it is shown is decided by setResendState.
        binding.thirdTextView.text = context.getString(R.string.otp_count_down, countDownText.toString())
    }

    // Focus entering the view is handed to the first digit.
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Losing focus is ignored; only gaining focus redirects to the first digit.
        if (gainFocus) binding.firstOtp.requestFocus()
    }

    fun setOnSixDigitsOTPViewListener(listener: ClearableTextCallback) {
        this.listener = listener
    }

    fun setResendState(state: ResendState) {
        // The link is enabled only in NORMAL, and the countdown label is hidden only in NORMAL.
        when (state) {
            ResendState.NORMAL -> {
                binding.linkButton.setEnable(true)
                binding.firstText.visibility = View.INVISIBLE
                // firstText also shows the invalid and expired messages from setState, so
                // NORMAL and COOL_DOWN clear those as well.
                binding.firstText.text = ""
                binding.thirdTextView.visibility = View.INVISIBLE
            }

            ResendState.COOL_DOWN -> {
                binding.linkButton.setEnable(false)
                binding.firstText.visibility = View.INVISIBLE
                binding.firstText.text = ""
                binding.thirdTextView.visibility = View.VISIBLE
            }

            // Leaves the digit styling as it is; only setState changes it.
            ResendState.MAX_OTP_ATTEMPT_REACHED -> {
                binding.linkButton.setEnable(false)
                binding.firstText.visibility = View.VISIBLE
                // Overwrites any invalid or expired message on the shared firstText.
                binding.firstText.text = context.getString(R.string.otp_max_try)
                binding.thirdTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each branch rewrites firstText, so a call here after setResendState(MAX_OTP_ATTEMPT_REACHED)
     * replaces or clears the max-try message.
     */
    fun setState(state: OtpState) {
        when (state) {
            OtpState.NORMAL -> {
                setAllDigitOtpBackground(true)
                binding.firstText.visibility = View.INVISIBLE
                binding.firstText.text = ""
            }

            // INVALID_OTP and OTP_EXPIRED mark the digits the same way and differ only in the
            // message.
            OtpState.INVALID_OTP -> {
                setAllDigitOtpBackground(false)
                binding.firstText.visibility = View.VISIBLE
                binding.firstText.text = context.getString(R.string.otp_invalid)
            }

            OtpState.OTP_EXPIRED -> {
                setAllDigitOtpBackground(false)
                binding.firstText.visibility = View.VISIBLE
                binding.firstText.text = context.getString(R.string.otp_expired)
            }
        }
    }

    /**
     * Combines the six getDigit results with + in field order, first to sixth.
     */
    private fun getFullOtp() =
        binding.firstOtp.getDigit() + binding.secondOtp.getDigit() + binding.thirdOtp.getDigit() +
                binding.fourthOtp.getDigit() + binding.fifthOtp.getDigit() + binding.sixthOtp.getDigit()

    /**
     * true puts all six fields in NORMAL and false puts all six in INVALID; no field can be marked
     * on its own.
     */
    private fun setAllDigitOtpBackground(isValid: Boolean) {
        with(binding) {
            firstOtp.setState(if (isValid) NORMAL else INVALID)
            secondOtp.setState(if (isValid) NORMAL else INVALID)
            thirdOtp.setState(if (isValid) NORMAL else INVALID)
            fourthOtp.setState(if (isValid) NORMAL else INVALID)
            fifthOtp.setState(if (isValid) NORMAL else INVALID)
            sixthOtp.setState(if (isValid) NORMAL else INVALID)
        }
    }

    // Passes the entered code to the listener, if one is set.
    internal fun notifyFullOtp() {
        listener?.onTextChanged(getFullOtp())
    }

    companion object {
        /**
         * 0 as the default style attribute means no theme attribute is used to look up a default
         * style.
         */
        private const val INITIAL_VALUE = 0
    }

    /**
     * Set by the caller through setResendState; the view never changes this state on its own.
     */
    enum class ResendState { NORMAL, COOL_DOWN, MAX_OTP_ATTEMPT_REACHED }

    /**
     * Set by the caller through setState; NORMAL is also applied once in onReady.
     */
    enum class OtpState { NORMAL, INVALID_OTP, OTP_EXPIRED }
}

// The shared binding types these children as View; this layout holds the widgets below.
private val OtpLayoutBinding.linkButton get() = linkButtonView as LinkButtonView
/**
 * Each of these getters casts on every read and throws ClassCastException if the child is not of
 * that type.
 */
private val OtpLayoutBinding.firstOtp get() = firstOtpField as DigitOTPTextField
private val OtpLayoutBinding.secondOtp get() = secondOtpField as DigitOTPTextField
private val OtpLayoutBinding.thirdOtp get() = thirdOtpField as DigitOTPTextField
private val OtpLayoutBinding.fourthOtp get() = fourthOtpField as DigitOTPTextField
private val OtpLayoutBinding.fifthOtp get() = fifthOtpField as DigitOTPTextField
private val OtpLayoutBinding.sixthOtp get() = sixthOtpField as DigitOTPTextField
private val OtpLayoutBinding.firstText get() = firstTextView as TextView
private val OtpLayoutBinding.secondText get() = secondTextView as TextView
