/*
 * Shows a loading dialog that cannot be cancelled, with an image and an optional title and
 * description. The values arrive from the "extra-title" and "extra-description" arguments, or
 * later through setTitle and setDescription. They are stored in fields, and updateViews redraws
 * both lines from those fields. Only null hides a line, so an empty string leaves its view visible
 * with no text.
 */
package app.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseDialogFragment

class LongLoadingDialogFragment : BaseDialogFragment(2131558553) {
    private var title: CharSequence? = null
    private val binding by viewbinding.bindViewBinding(this, LongLoadingBinder)
    private var description: CharSequence? = null

    override fun readArguments(bundle: Bundle) {
        title = bundle.getCharSequence("extra-title")
        description = bundle.getCharSequence("extra-description")
    }

    override fun updateViews() {
        com.bumptech.glide.b_2.c(context).f(this).d().L().J(binding.image)
        // Each line is decided on its own, so a title can be shown while the description is
        // hidden.
        if (title != null) {
            binding.title.text = title
            binding.title.visibility = 0
        } else {
            binding.title.visibility = 8
        }
        if (description != null) {
            binding.description.text = description
            binding.description.visibility = 0
        } else {
            binding.description.visibility = 8
        }
    }

    /**
     * The value is stored first, so a later updateViews keeps it. This setter takes String?,
     * whereas setTitle accepts any CharSequence.
     */
    fun setDescription(description: String?) {
        this.description = description
        if (description != null) {
            binding.description.text = this.description
            binding.description.visibility = 0
        } else {
            binding.description.visibility = 8
        }
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
        if (title != null) {
            binding.title.text = this.title
            binding.title.visibility = 0
        } else {
            binding.title.visibility = 8
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val loadingDialog = Dialog(requireContext(), 2132083044)
        // The fragment flag blocks cancelling by back press, and outside touches are turned off on
        // the dialog itself.
        isCancelable = false
        loadingDialog.setCanceledOnTouchOutside(false)
        return loadingDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The background color resource and the dialog theme are the same ones the short loading
        // dialog uses.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), 2131099688))
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {
    }
}
