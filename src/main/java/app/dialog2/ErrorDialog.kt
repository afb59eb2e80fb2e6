package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.coroutines2.BaseDialogFragment3
import app.ui.components.DismissHandler
import app.util.CommonUtils
import com.galvara.foundation.R

/**
 * A reusable dialog to display error states.
 * Shows an icon, an underlined title, primary & secondary text,
 * an optional retry button and a dismiss button.
 */
class ErrorDialog(
    private val title: String? = null, // dialog title
    private val iconRes: Int? = null, // Drawable resource ID for icon
    private val primaryText: String? = null, // Main error description
    private val secondaryText: String? = null, // Optional support/help text
    private val tintColor: Int? = null, // Optional dismiss button tint
    private val buttonText: String? = null, // Text for dismiss button
    private val tintResource: DismissHandler? = null,
    private val cancelable: Boolean? = null, // Controls dialog dismiss behavior
    private val onRetry: (() -> Unit)? = null // Optional callback for retry button
) : BaseDialogFragment3(R.layout.dialog_error) {

    companion object

    private val binding by bindViewBinding(ErrorBinder)

    override fun onSetupViews() {
        with(binding) {
            // Handle retry button visibility and action
            if (onRetry != null) {
                // Retry shows only when a callback exists. Tapping it does not dismiss the dialog.
                btnRetry.visibility = View.VISIBLE
                btnRetry.setOnClickListener { onRetry() }
            } else {
                btnRetry.visibility = View.GONE
            }

            // Underline is added to the flags already set on the view.
            tvTitle.paintFlags = tvTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tvTitle.text = title ?: ""
            // A null or empty title hides the view. A null title is still written as "".
            tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Primary text hides on null or empty. Secondary text below hides only on null, so an
            // empty string keeps it visible.
            tvPrimaryDescription.visibility = if (primaryText.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Icon setup
            context?.let { ctx ->
                if (iconRes != null) {
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(ctx, iconRes)
                    )
                } else {
                    icon.setImageDrawable(
                        ContextCompat.getDrawable(ctx, R.drawable.ic_close_filled)
                    )
                }
            }
            tvPrimaryDescription.text = primaryText ?: ""
            if (secondaryText != null) {
                tvSecondaryDescription.text = secondaryText
                tvSecondaryDescription.visibility = View.VISIBLE
            } else {
                tvSecondaryDescription.visibility = View.GONE
            }

            // Button setup
            btnDismiss.setTint(tintColor)
            // A null buttonText shows as empty text.
            btnDismiss.setText(buttonText ?: "")
            // The dismiss button closes the dialog, then runs the caller's handler if one was given.
            btnDismiss.setOnClickListener {
                dismiss()
                tintResource?.onDismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return Dialog(requireContext(), R.style.IdentitySetupDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) } // 100% transparent background
        // A null cancelable counts as true. By default, back press and an outside touch both close
        // the dialog.
        dialog?.setCancelable(cancelable ?: true)
        dialog?.setCanceledOnTouchOutside(cancelable ?: true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}
