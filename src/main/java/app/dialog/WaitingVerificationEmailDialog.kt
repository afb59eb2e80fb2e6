/*
 * Dialog telling the user that a verification link was sent to email, offering three ways out.
 * Each path first calls binder, then onCancel. binder receives null for txt_not_see_email and
 * change_email_button, and receives the email for back_to_add_email_button. None of the handlers
 * dismisses the dialog itself.
 */
package app.dialog

import com.galvara.foundation.R

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment

internal class WaitingVerificationEmailDialog(val onCancel: () -> Unit,
                                              val email: String,
                                              val binder: (Any?) -> Unit) : BaseDialogFragment(
    R.layout.layout_dialog_waiting_verification_email) {
  private val bindingDelegate = viewBinding(WaitingVerificationEmailBinding::bind)

  private val binding by bindingDelegate

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.setWindowBackgroundColor(Color.TRANSPARENT)

    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(),
      R.style.AppCenterAlertDialogTheme)

  override fun bindViews() = binding.run {
    // Joins the we_ve_sent_a_link string, one space and the email address.
    txtCheckYourEmail.text = this@WaitingVerificationEmailDialog.getString(R.string.we_ve_sent_a_link)
        .plus(" ")
        .plus(email)

    // Passes the same null-then-cancel block used by changeEmailButton to
    // ContextHolder.setClickAction, together with txtNotSeeEmail.
    ContextHolder.setClickAction({
      binder(null)
      onCancel()
    }, txtNotSeeEmail)

    changeEmailButton.setOnClickListener {
      binder(null)
      onCancel()
    }

    backToAddEmailButton.setOnClickListener {
      binder(email)
      onCancel()
    }

    Unit
  }

  private companion object
}
