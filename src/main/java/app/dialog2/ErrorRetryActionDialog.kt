/*
 * Shows an error with a title, a message, an optional action button and an optional action
 * description, plus a toolbar that reports dismissal to the caller. Each optional callback or text
 * decides whether its view is shown. Views come through ErrorRetryActionBinder in onSetupViews,
 * and onCreateView makes the window transparent and sets cancel behaviour before the base class
 * builds the view.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import app.util.CommonUtils
import com.galvara.foundation.R

class ErrorRetryActionDialog(
    private val title: String? = null,
    private val message: String? = null,
    private val actionText: String? = null,
    private val secondaryText: String? = null,
    private val onAction: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null
) : BaseDialogFragment3(R.layout.dialog_error_retry_action) {

    companion object

    /**
     * Set to true here, so back presses and touches outside the dialog both cancel it.
     */
    private val cancelable: Boolean? = true

    private val binding by bindViewBinding(ErrorRetryActionBinder)

    override fun onSetupViews() {
        with(binding) {
            tvTitle.text = title ?: ""
            tvMessage.text = message ?: ""

            // The toolbar listener only calls onDismiss and does not call dismiss() itself.
            // Without onDismiss, the toolbar is hidden.
            if (onDismiss != null) {
                toolbar.setOnClickListener { onDismiss() }
                btnAction.visibility = View.VISIBLE
            } else {
                toolbar.visibility = View.GONE
            }

            // This check runs after the one above, so btnAction ends up visible only when onAction
            // is set.
            if (onAction != null) {
                btnAction.setOnClickListener { onAction() }
                btnAction.visibility = View.VISIBLE
            } else {
                btnAction.visibility = View.GONE
            }

            // A null secondaryText yields an empty label.
            btnAction.setText(secondaryText ?: "")

            // Unlike title and message, a null actionText hides its view instead of showing empty
            // text.
            if (actionText != null) {
                tvActionDescription.text = actionText
                tvActionDescription.visibility = View.VISIBLE
            } else {
                tvActionDescription.visibility = View.GONE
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
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }
        dialog?.setCancelable(cancelable ?: true)
        dialog?.setCanceledOnTouchOutside(cancelable ?: true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
