/*
 * Shows a payment-success panel made of a doctor photo, a doctor name, a subtitle and a message.
 * initAttributes stores the XML text values, and onReady copies them into the child views. The
 * other methods then overwrite single children: setState replaces the subtitle, onDataBound
 * replaces the message and setDoctorPhoto reloads the photo. All of them read the lateinit
 * binding, so inflateLayout must have assigned it first. No attribute fills doctorPhoto, so it
 * stays null until setDoctorPhoto is called.
 */
package com.galvara.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import app.binding.generic.AddressItemBinding
import com.google.android.material.imageview.ShapeableImageView
import com.galvara.payment.R
import image.ImageLoader


class PaymentSuccessDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    /**
     * Holds the inflated root and its four children: first is the photo, second the subtitle,
     * third the message and fourth the doctor name. Reading it before inflateLayout assigns it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AddressItemBinding

    /**
     * These stay null when no attributes are given, and onReady then hands null to
     * TextView.setText, which shows empty text.
     */
    private var doctorName: String? = null
    private var subtitle: String? = null
    private var message: String? = null
    private var doctorPhoto: String? = null

    enum class PaymentSuccessState {
        SCHEDULED, INSTANT
    }

    /**
     * When attrs is null nothing is read and all three text fields keep null.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray =
                context.theme.obtainStyledAttributes(it, R.styleable.PaymentSuccessDialogView, defStyleAttr, 0)

            try {
                doctorName = typedArray.getString(R.styleable.PaymentSuccessDialogView_doctorName)
                subtitle = typedArray.getString(R.styleable.PaymentSuccessDialogView_subTitle)
                message = typedArray.getString(R.styleable.PaymentSuccessDialogView_message)
            } finally {
                typedArray.recycle() // Ensure resources are released
            }
        }
    }


    /**
     * The cast requires a non-null String and throws for anything else. The string fills the name
     * placeholder of sorry_for_waiting_with_doctor_name, and the result replaces the message
     * child, not the title.
     */
    override fun onDataBound(data: Any?) {
        data as String
        (binding.third as TextView).text = context.getString(R.string.sorry_for_waiting_with_doctor_name, data)
    }

    /**
     * Required children are looked up in a fixed order, and the first missing one stops the chain.
     * For example, if the photo is found but core_description_text is missing, id still names
     * core_description_text when the exception is built.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_payment_success_dialog, null, false)
        // Remembers which required child was looked up last, for the error message
        var id = R.id.view_03c6
        val photoView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.view_03c6)
        if (photoView != null) {
            id = R.id.core_description_text
            val subtitleView = ViewBindings.findChildViewById<TextView>(view, R.id.core_description_text)
            if (subtitleView != null) {
                id = R.id.sixthText
                val messageView = ViewBindings.findChildViewById<TextView>(view, R.id.sixthText)
                if (messageView != null) {
                    id = R.id.text_three
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                    if (titleView != null) {
                        val layout = view as FrameLayout
                        binding = AddressItemBinding(layout, photoView, subtitleView, messageView, titleView, 8)
                        addView(layout)
                        return
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id then holds the child that failed, and
        // getResourceName turns it into a readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onReady() {
        (binding.fourth as TextView).text = doctorName
        (binding.second as TextView).text = subtitle
        (binding.third as TextView).text = message
        // Uses whatever doctorPhoto holds at this point, which is null unless setDoctorPhoto has
        // already run.
        ImageLoader.loadImage(binding.first as ShapeableImageView, doctorPhoto)
    }

    /**
     * Stores the value so that a later onReady loads the same image, and loads it at once.
     */
    fun setDoctorPhoto(image: String) {
        this.doctorPhoto = image
        ImageLoader.loadImage(binding.first as ShapeableImageView, doctorPhoto)
    }

    /**
     * SCHEDULED selects will_call_you and INSTANT selects chat_now. The chosen string replaces any
     * subtitle that onReady wrote from attributes.
     */
    fun setState(state: PaymentSuccessState) {
        val value = when (state) {
            PaymentSuccessState.SCHEDULED -> context.getString(R.string.will_call_you)
            PaymentSuccessState.INSTANT -> context.getString(R.string.chat_now)
        }
        (binding.second as TextView).text = value
    }
}
