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
import com.galvara.core.view.DigitOTPTextField.State.INVALID
import com.galvara.core.view.DigitOTPTextField.State.NORMAL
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
     * Only assigned once all ten children are found; using it before inflateLayout succeeds throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OtpLayoutBinding
    private var listener: ClearableTextCallback? = null

    override fun onDataBound(data: Any?) {
        // Any value that is not a UiOtp, including null, makes this cast fail.
        val otp = data as UiOtp

        // Replaces the plain label set in onReady with the label followed by the reference code.
        binding.secondTextView.text = "${context.getString(R.string.otp_ref_code)} ${otp.refCode}"
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated with no parent, so the root's XML layout params are not applied before addView.
        val view = inflater.inflate(R.layout.otp_layout, null, false)
        // Holds the ID being looked up, so the exception below names the exact child that was
        // missing.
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

            // The layout's root must be a LinearLayout, or this cast throws.
            val root = view as LinearLayout
            binding = OtpLayoutBinding(
                root, linkButtonView,
                firstOtpField, secondOtpField, thirdOtpField,
                fourthOtpField, fifthOtpField, sixthOtpField,
                firstTextView, secondTextView, thirdTextView
            )
            addView(root)
            // Returns from inflateLayout itself, so the throw below is only reached when a lookup
            // came back null.
            return
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        binding.secondTextView.text = context.getString(R.string.otp_ref_code)

        binding.linkButtonView.apply {
            setOnClickListener { notifyFullOtp() }
        }

        with(binding) {
            with(firstOtpField) {
                // The first field has no previous field, so it gets no backspace listener.
                setNeighbourDigits(previous = null, next = secondOtpField)
                addTextWatcher(MaskedDateTextWatcher(firstOtpField, secondOtpField, null))
            }

            with(secondOtpField) {
                setNeighbourDigits(previous = firstOtpField, next = thirdOtpField)
                addTextWatcher(MaskedDateTextWatcher(secondOtpField, thirdOtpField, null))
                setOnKeyListener(OtpBackspaceListener(firstOtpField, secondOtpField, null))
            }

            with(thirdOtpField) {
                setNeighbourDigits(previous = secondOtpField, next = fourthOtpField)
                addTextWatcher(MaskedDateTextWatcher(thirdOtpField, fourthOtpField, null))
                setOnKeyListener(OtpBackspaceListener(secondOtpField, thirdOtpField, null))
            }

            with(fourthOtpField) {
                setNeighbourDigits(previous = thirdOtpField, next = fifthOtpField)
                addTextWatcher(MaskedDateTextWatcher(fourthOtpField, fifthOtpField, null))
                setOnKeyListener(OtpBackspaceListener(thirdOtpField, fourthOtpField, null))
            }

            with(fifthOtpField) {
                setNeighbourDigits(previous = fourthOtpField, next = sixthOtpField)
                addTextWatcher(MaskedDateTextWatcher(fifthOtpField, sixthOtpField, null))
                setOnKeyListener(OtpBackspaceListener(fourthOtpField, fifthOtpField, null))
            }

            with(sixthOtpField) {
                setNeighbourDigits(previous = fifthOtpField, next = null)
                // Only the last field gets a completion callback, so the listener hears about
                // typed digits only when the sixth field completes.
                addTextWatcher(MaskedDateTextWatcher(sixthOtpField, null, CompletionCallback { notifyFullOtp() }))
                // Backspace on the sixth field also re-reports the code, so the listener sees it
                // get shorter.
                setOnKeyListener(OtpBackspaceListener(fifthOtpField, sixthOtpField, CompletionCallback { notifyFullOtp() }))
            }
        }

        // Both calls hide and clear firstTextView, so the view starts with no message and the
        // resend link enabled.
        setState(OtpState.NORMAL)
        setResendState(ResendState.NORMAL)

        binding.firstOtpField.requestFocus()
    }

    fun setCountdown(countDownText: Int) {
        // thirdTextView is only visible in COOL_DOWN and MAX_OTP_ATTEMPT_REACHED, so this text is
        // hidden while the resend state is NORMAL.
        binding.thirdTextView.text = context.getString(R.string.otp_count_down, countDownText.toString())
    }

    // Focus entering the view is handed to the first digit.
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (gainFocus) binding.firstOtpField.requestFocus()
    }

    fun setOnSixDigitsOTPViewListener(listener: ClearableTextCallback) {
        this.listener = listener
    }

    fun setResendState(state: ResendState) {
        when (state) {
            ResendState.NORMAL -> {
                binding.linkButtonView.setEnable(true)
                binding.firstTextView.visibility = View.INVISIBLE
                // firstTextView also shows the invalid and expired messages from setState, so
                // NORMAL and COOL_DOWN clear those as well.
                binding.firstTextView.text = ""
                binding.thirdTextView.visibility = View.INVISIBLE
            }

            ResendState.COOL_DOWN -> {
                binding.linkButtonView.setEnable(false)
                binding.firstTextView.visibility = View.INVISIBLE
                binding.firstTextView.text = ""
                binding.thirdTextView.visibility = View.VISIBLE
            }

            ResendState.MAX_OTP_ATTEMPT_REACHED -> {
                binding.linkButtonView.setEnable(false)
                binding.firstTextView.visibility = View.VISIBLE
                // Overwrites any invalid or expired message on the shared firstTextView.
                binding.firstTextView.text = context.getString(R.string.otp_max_try)
                binding.thirdTextView.visibility = View.VISIBLE
            }
        }
    }

    fun setState(state: OtpState) {
        when (state) {
            OtpState.NORMAL -> {
                setAllDigitOtpBackground(true)
                binding.firstTextView.visibility = View.INVISIBLE
                binding.firstTextView.text = ""
            }

            OtpState.INVALID_OTP -> {
                setAllDigitOtpBackground(false)
                binding.firstTextView.visibility = View.VISIBLE
                binding.firstTextView.text = context.getString(R.string.otp_invalid)
            }

            OtpState.OTP_EXPIRED -> {
                setAllDigitOtpBackground(false)
                binding.firstTextView.visibility = View.VISIBLE
                binding.firstTextView.text = context.getString(R.string.otp_expired)
            }
        }
    }

    /**
     * Reads the fields from first to sixth; notifyFullOtp passes the result to the listener's
     * onTextChanged.
     */
    private fun getFullOtp() =
        binding.firstOtpField.getDigit() + binding.secondOtpField.getDigit() + binding.thirdOtpField.getDigit() +
                binding.fourthOtpField.getDigit() + binding.fifthOtpField.getDigit() + binding.sixthOtpField.getDigit()

    private fun setAllDigitOtpBackground(isValid: Boolean) {
        with(binding) {
            firstOtpField.setState(if (isValid) NORMAL else INVALID)
            secondOtpField.setState(if (isValid) NORMAL else INVALID)
            thirdOtpField.setState(if (isValid) NORMAL else INVALID)
            fourthOtpField.setState(if (isValid) NORMAL else INVALID)
            fifthOtpField.setState(if (isValid) NORMAL else INVALID)
            sixthOtpField.setState(if (isValid) NORMAL else INVALID)
        }
    }

    // Passes the entered code to the listener, if one is set.
    private fun notifyFullOtp() {
        listener?.onTextChanged(getFullOtp())
    }

    companion object {
        /**
         * Zero means no default style attribute is applied.
         */
        private const val INITIAL_VALUE = 0
    }

    enum class ResendState { NORMAL, COOL_DOWN, MAX_OTP_ATTEMPT_REACHED }

    enum class OtpState { NORMAL, INVALID_OTP, OTP_EXPIRED }
}
