/*
 * Shows a checkout bar with a button, a caption taken from XML and a formatted total.
 * initAttributes stores the caption string, inflateLayout builds the binding, and onReady copies
 * the caption into secondaryView, so the caption needs both earlier steps to have run. onDataBound
 * turns each bound number into the total_amount text, and setOnCheckOutListener forwards button
 * clicks to a lambda from the caller.
 */
package com.galvara.payment.view

import app.callback.DisplayUtils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import app.binding.ButtonBarBinding
import com.bumptech.glide.d
import com.galvara.core.view.PrimaryButtonView
import com.galvara.payment.R
import app.core.BindableView

class CheckoutBottomSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    var text: String? = null

    lateinit var binding: ButtonBarBinding

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // With no XML attributes, text stays null and onReady sets an empty caption.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.CheckoutBottomSummaryView,
                defStyleAttr,
                DEFAULT_STYLE
            ).apply {
                try {
                    // This is index 0 of the CheckoutBottomSummaryView styleable, and getString
                    // returns null when it is unset.
                    text = getString(0)
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.checkout_bottom_summary, null, false)
        // Every required child must be present; the last id looked up names the missing one
        var missingId = R.id.checkout_bottom_summary_checkout_button
        val checkoutButton = ViewBindings.findChildViewById<PrimaryButtonView>(view, missingId)
        if (checkoutButton != null) {
            missingId = R.id.checkout_bottom_summary_first_text
            val firstText = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (firstText != null) {
                missingId = R.id.checkout_bottom_summary_second_text
                val secondText = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (secondText != null) {
                    val root = view as LinearLayout
                    binding = ButtonBarBinding(root, checkoutButton, firstText, secondText, 11)
                    addView(root)
                    return
                }
            }
        }
        // missingId names whichever required child was not found first.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A later change to text is not shown unless onReady runs again.
     */
    override fun onReady() {
        (binding.secondaryView as TextView).text = text
    }

    /**
     * Each call installs a new single-click listener on the checkout button that invokes the
     * lambda with no arguments.
     */
    fun setOnCheckOutListener(listener: () -> Unit) {
        (binding.firstView as PrimaryButtonView).setOnSingleClickListener {
            listener()
        }
    }

    override fun onDataBound(data: Any?) {
        // This throws if data is null or not a Number; an Int 25 becomes 25.0 before it is
        // formatted.
        val total = (data as Number).toDouble()
        // The total goes through DisplayUtils.formatPrice before it fills the total_amount string.
        (binding.thirdView as TextView).text = context.getString(com.galvara.core.R.string.total_amount, DisplayUtils.formatPrice(total));
    }

    companion object {
        /**
         * 0 means no default style resource.
         */
        const val DEFAULT_STYLE = 0
    }
}
