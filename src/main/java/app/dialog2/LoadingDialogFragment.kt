/*
 * Shows a non-cancelable loading dialog with an optional line of text. newBody puts the text into
 * the arguments under "extra-description", onArgumentsReceived copies it into description, and
 * onSetupViews applies it to tvDescription. setDescription can change it later, either right away
 * or, before the view exists, through that stored field.
 */
package app.dialog2

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.coroutines2.BaseDialogFragment3
import app.util2.AppUtils
import com.galvara.foundation.R

class LoadingDialogFragment : BaseDialogFragment3(layoutId = R.layout.dialog_loading) {
    companion object {
        /** A loading dialog showing [description] under the animation; null or empty shows none. */
        fun newBody(description: CharSequence? = null): LoadingDialogFragment =
            LoadingDialogFragment().apply {
                // putCharSequence accepts null, so a missing description is stored as null and
                // read back as null under the same key.
                arguments = Bundle().apply { putCharSequence("extra-description", description) }
            }
    }
    private val binding by bindViewBinding(LoadingBindingFactory.binder)

    private var description: CharSequence? = null

    override fun onArgumentsReceived(bundle: Bundle) {
        description = bundle.getCharSequence("extra-description")
    }

    override fun onSetupViews() {
        // Null and empty both hide the text with GONE, so it takes no space. For example,
        // newBody("") and newBody() look the same.
        if (description.isNullOrEmpty()) {
            binding.tvDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = description
        }
    }

    fun setDescription(description: CharSequence?) {
        this.description = description
        // Before the view exists, onSetupViews shows the stored value.
        if (view == null) return
        if (description.isNullOrEmpty()) {
            binding.tvDescription.visibility = View.GONE
        } else {
            binding.tvDescription.visibility = View.VISIBLE
            binding.tvDescription.text = description
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment flag and the dialog's own flags are both cleared, so neither back nor an
        // outside tap dismisses it. It has to be dismissed from code.
        isCancelable = false
        return Dialog(requireContext(), R.style.FullScreenDialogStyle).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window background is replaced with a transparent ColorDrawable before super inflates
        // the layout.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(), android.R.color.transparent
                )
            )
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
