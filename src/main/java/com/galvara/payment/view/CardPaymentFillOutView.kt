/*
 * Assembles a card-entry form from a CVV field, an expiry-date field, a card-number field, a name
 * field and a save-card switch. It then reads them all into one CardUIModel or marks single fields
 * invalid. initAttributes fills visible from XML, inflateLayout builds the binding, and onReady
 * uses both, so it needs them to have run first. The numbered views of the binding are cast back
 * to their concrete types on every access, and each cast matches the position in which
 * inflateLayout passes that field to ListLayoutBinding.
 */
package com.galvara.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.google.android.material.switchmaterial.SwitchMaterial
import com.galvara.core.model.payment.CardUIModel
import com.galvara.core.view.FormTextFieldView
import com.galvara.payment.R
import app.core.BindableView
import app.binding3.ListLayoutBinding

class CardPaymentFillOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: ListLayoutBinding

    /**
     * This decides whether onReady shows fifthView, and it stays true unless the XML sets the
     * attribute to false.
     */
    var visible: Boolean = true

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Without XML attributes nothing is read and visible keeps its default.
        attrs?.let { attrs ->
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CardPaymentFillOutView,
                defStyleAttr,
                DEFAULT_STYLE
            ).apply {
                try {
                    // Reads the attribute at index 2 of the CardPaymentFillOutView styleable and
                    // falls back to true when it is absent.
                    visible = getBoolean(
                        2, true
                    )
                } finally {
                    // A TypedArray must be recycled after use, and finally does it even if reading
                    // throws.
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.fill_out_payment_card, null, false)
        // Every required child must be present; the last id looked up names the missing one
        var missingId = R.id.fill_out_payment_card_cvv_field
        val cvvField = ViewBindings.findChildViewById<CardCVVTextFieldView>(view, missingId)
        if (cvvField != null) {
            missingId = R.id.fill_out_payment_card_expiry_date_field
            val expiryDateField = ViewBindings.findChildViewById<CardExpiryDateTextFieldView>(view, missingId)
            if (expiryDateField != null) {
                missingId = R.id.fill_out_payment_card_card_number_field
                val cardNumberField = ViewBindings.findChildViewById<CardNumberTextFieldView>(view, missingId)
                if (cardNumberField != null) {
                    missingId = R.id.fill_out_payment_card_card_name_field
                    val cardNameField = ViewBindings.findChildViewById<FormTextFieldView>(view, missingId)
                    if (cardNameField != null) {
                        missingId = R.id.fill_out_payment_card_save_card_layout
                        val saveCardLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId)
                        if (saveCardLayout != null) {
                            missingId = R.id.fill_out_payment_card_save_card_switch
                            val saveCardSwitch = ViewBindings.findChildViewById<SwitchMaterial>(view, missingId)
                            if (saveCardSwitch != null) {
                                missingId = R.id.fill_out_payment_card_title_text
                                // The title and save-card texts are only checked for presence and
                                // are not passed to the binding.
                                if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                    missingId = R.id.fill_out_payment_card_save_card_text
                                    if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                        val root = view as LinearLayout
                                        binding = ListLayoutBinding(
                                            root,
                                            cvvField,
                                            expiryDateField,
                                            cardNumberField,
                                            cardNameField,
                                            saveCardLayout,
                                            saveCardSwitch,
                                            2
                                        )
                                        addView(root)
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names whichever required child was not found first.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onReady() {
        // Only this method reads visible, so a later change to it has no effect until onReady runs
        // again.
        if (visible) {
            binding.fifthView.visibility = View.VISIBLE
        } else {
            binding.fifthView.visibility = View.GONE
        }
    }

    /**
     * Clears focus on the four text fields and leaves the switch alone. On the card-number field,
     * losing focus while it is marked invalid shows the error look again.
     */
    fun clearAllFocus() {
        binding.firstView.clearFocus()
        binding.secondView.clearFocus()
        binding.thirdView.clearFocus()
        binding.fourthView.clearFocus()
    }

    fun getCardInputFields(): CardUIModel {
        // The number comes back without spaces, and the other values are taken as their views give
        // them.
        val cardNumber = (binding.thirdView as CardNumberTextFieldView).getCardNumber()
        val cardName = (binding.fourthView as FormTextFieldView).text
        val month = (binding.secondView as CardExpiryDateTextFieldView).expiryMonth
        val year = (binding.secondView as CardExpiryDateTextFieldView).expiryYear
        val cvv = (binding.firstView as CardCVVTextFieldView).cvv
        // saveThisCard reflects the switch position at the moment of the call.
        val saveThisCard = (binding.sixthView as SwitchMaterial).isChecked
        return CardUIModel(cardNumber, cardName, month, year, cvv, saveThisCard)
    }

    /**
     * This also sets valid to false on that field, so its error returns each time it loses focus
     * until the user edits it.
     */
    fun setCardNumberStateToInvalid() {
        (binding.thirdView as CardNumberTextFieldView).state = CardNumberTextFieldView.State.INVALID
    }

    fun setCardNameStateToInvalid() {
        (binding.fourthView as FormTextFieldView).state = FormTextFieldView.FieldState.INVALID
    }

    fun setCardExpiryDateStateToInvalid() {
        (binding.secondView as CardExpiryDateTextFieldView).setState(CardExpiryDateTextFieldView.State.INVALID)
    }

    fun setCardCvvStateToInvalid() {
        (binding.firstView as CardCVVTextFieldView).setState(CardCVVTextFieldView.State.INVALID)
    }

    /**
     * Wraps the callback in a lambda for the more-info button of the CVV field, and no other field
     * gets a listener here.
     */
    fun setOnCardPaymentFillOutViewListener(onCVVMoreInfoClick: () -> Unit) {
        (binding.firstView as CardCVVTextFieldView).setOnCVVMoreInfoButtonListener {
            onCVVMoreInfoClick()
        }
    }

    companion object {
        /**
         * Passed as defStyleRes, where 0 means no default style resource, so only the XML and the
         * theme attribute supply values.
         */
        const val DEFAULT_STYLE = 0
    }
}
