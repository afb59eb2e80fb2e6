/*
 * Shows a two-choice dialog whose title, description and button labels default to empty strings.
 * updateViews fills the views and gives each button a DialogCancelAction built with this fragment
 * and 0 or 1. The primary button uses a plain click listener, while the secondary one uses
 * setOnSingleClickListener. confirmCancelPair defaults to a pair of two nulls and is public.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import util.setWindowBackgroundColor

class OptionsDialogFragment(private val title: String = "", private val description: String = "", private val primaryText: String = "", private val secondaryText: String = "", val confirmCancelPair: ConfirmCancelPair = ConfirmCancelPair(null, null)) : BaseDialogFragment(2131558556) {
    private val binding by viewbinding.bindViewBinding(this, OptionsBinder)

    override fun updateViews() {
        binding.titleText.text = title
        binding.descriptionText.text = description
        binding.primaryButton.text = primaryText
        binding.secondaryButton.text = secondaryText
        binding.primaryButton.setOnClickListener(DialogCancelAction(this, 0))
        binding.secondaryButton.setOnSingleClickListener(DialogCancelAction(this, 1))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), 2132083521)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.window?.let { setWindowBackgroundColor(it, 0) }
        // The dialog already exists here because onCreateDialog runs first, so outside touches are
        // disabled before the content is built.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
    }
}
