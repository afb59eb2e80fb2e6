/*
 * Shows a full-screen error dialog whose title, icon, message, subtitle, tint and buttons all come
 * from constructor values. onCreateDialog builds the themed Dialog, and onCreateView sets the
 * window background and cancelability before the base class inflates the layout. bindContent then
 * fills the bound views, hiding any text view whose value is missing.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment
import viewbinding.bindViewBinding
import com.galvara.foundation.R
import util.setWindowBackgroundColor

class ErrorDialog(
  private val title: String? = null,
  @DrawableRes private val iconRes: Int? = null,
  private val message: String? = null,
  private val subtitle: String? = null,
  @ColorInt private val tint: Int? = null,
  private val buttonText: String? = null,
  private val buttonAction: (() -> Unit)? = null,
  private val cancelable: Boolean? = null,
  private val onClose: (() -> Unit)? = null,
) : BaseDialogFragment(R.layout.dialog_error) {

  /**
   * Bound to the view through ErrorDialogBinder.BINDER, so this must only be read after the layout
   * exists.
   */
  private val binding by bindViewBinding(this, ErrorDialogBinder.BINDER)

  override fun bindContent() {
    // The secondary button appears only when onClose is given. It runs the callback first and then
    // dismisses the dialog.
    if (onClose != null) {
        binding.btnSecondary.visibility = android.view.View.VISIBLE
        binding.btnSecondary.setOnClickListener {
          onClose.invoke()
          dismiss()
        }
    } else {
        binding.btnSecondary.visibility = android.view.View.GONE
    }

    // This assignment adds underline to the existing paint flags.
    binding.tvTitle.paintFlags = binding.tvTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    // A null title becomes empty, and an empty title hides the view.
    val resolvedTitle = title.orEmpty()
    binding.tvTitle.text = resolvedTitle
    binding.tvTitle.visibility = if (resolvedTitle.isEmpty()) View.GONE else View.VISIBLE
    binding.tvMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE

    val ctx = context
    // Uses iconRes when given, otherwise the default error drawable. When context is null, no icon
    // is set.
    if (iconRes != null && ctx != null) {
        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(ctx, iconRes))
    } else if (ctx != null) {
        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_error))
    }

    binding.tvMessage.text = message.orEmpty()

    // Only a null subtitle hides the view, so an empty string still leaves an empty visible row.
    if (subtitle != null) {
        binding.tvSubtitle.text = subtitle
        binding.tvSubtitle.visibility = android.view.View.VISIBLE
    } else {
        binding.tvSubtitle.visibility = android.view.View.GONE
    }

    binding.btnPrimary.setTint(tint)
    binding.btnPrimary.setText(buttonText)
    // The primary click only runs buttonAction and does not dismiss the dialog itself.
    binding.btnPrimary.setOnClickListener { buttonAction?.invoke() }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), R.style.Theme_Dialog_Full)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    dialog?.window?.let {
      it.setWindowBackgroundColor(color = 0)
    }
    // A null cancelable counts as true for both back-press cancel and outside-touch cancel.
    dialog?.setCancelable(cancelable ?: true)
    dialog?.setCanceledOnTouchOutside(cancelable ?: true)
    return super.onCreateView(inflater, container, savedInstanceState)
  }
}
