/*
 * Shows an e-mail address line together with an optional verify button, an image and a message,
 * built from one inflated LinearLayout. Whether the extra parts appear depends on two flags:
 * showVerifyButton from XML and emailEmpty from the last setEmail call. updateVisibility
 * recomputes from both flags whenever either input changes. The verify button forwards taps to a
 * handler field that is read only at tap time.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.generic.AddressItemBinding
import com.galvara.core.R
import app.ui.components.DismissHandler
import app.ui.components.OnClickHandler
import app.core.BindableView

class EmailVerificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    internal var emailEmpty = false
    internal var showVerifyButton = false
    lateinit var binding: AddressItemBinding
    private var verifyListener: OnClickHandler? = null

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.also {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.emailVerificationView,
                defStyleAttr,
                0
            )
            try {
                showVerifyButton = typedArray.getBoolean(0, false)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_email_verification_view, null, false)
        // As each child is found, id moves on to the next one, so the exception reports the first
        // missing view rather than the last one checked.
        var id = R.id.core_verify_button
        val verifyButton = ViewBindings.findChildViewById<TinyButtonView>(view, R.id.core_verify_button)
        if (verifyButton != null) {
            id = R.id.core_image_view_3f6
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_3f6)
            if (imageView != null) {
                id = R.id.core_message_view
                val messageView = ViewBindings.findChildViewById<TextView>(view, R.id.core_message_view)
                if (messageView != null) {
                    id = R.id.core_email_view
                    val emailView = ViewBindings.findChildViewById<TextView>(view, R.id.core_email_view)
                    if (emailView != null) {
                        val layout = view as LinearLayout
                        binding = AddressItemBinding(layout, verifyButton, imageView, messageView, emailView, 3)
                        addView(layout)
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onReady() {
        (binding.first as TinyButtonView).setOnClickListener {
            verifyListener?.onDismiss()
        }
        updateVisibility()
    }

    internal fun updateVisibility() {
        // The button, image and message are shown together or hidden together. The e-mail text
        // itself is never hidden here.
        if (!showVerifyButton || emailEmpty) {
            binding.second.visibility = View.GONE
            binding.first.visibility = View.GONE
            binding.third.visibility = View.GONE
        } else {
            binding.second.visibility = View.VISIBLE
            binding.first.visibility = View.VISIBLE
            binding.third.visibility = View.VISIBLE
        }
    }

    fun setOnClickVerifyEmailButtonListener(listener: () -> Unit) {
        verifyListener = DismissHandler(listener, 14)
    }

    fun setOnClickVerifyEmailButtonListener(listener: OnClickHandler) {
        verifyListener = listener
    }

    fun setEmail(email: String?) {
        // A null address, an empty one or one made only of spaces all count as empty: the
        // placeholder string is shown and the verify parts are hidden.
        emailEmpty = email.isNullOrBlank()
        val mail = if (emailEmpty) context.getString(R.string.no_mail) else email
        (binding.fourth as TextView).text = mail
        updateVisibility()
    }
}
