/*
 * Shows a non-cancelable loading dialog with an animated GIF and an optional title and
 * description. newTitle stores both texts in the arguments, onArgumentsReceived copies them into
 * fields, and onSetupViews starts the animation and shows or hides each text. setTitle and
 * setDescription later update the field and the view together.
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

class LongLoadingDialogFragment : BaseDialogFragment3(layoutId = R.layout.dialog_long_loading) {
    companion object {
        /** A long-loading dialog with [title] and [description]; null hides each. */
        fun newTitle(title: CharSequence?, description: CharSequence?): LongLoadingDialogFragment =
            LongLoadingDialogFragment().apply {
                arguments = Bundle().apply {
                    // These keys must match the ones read in onArgumentsReceived. A null text is
                    // kept as null.
                    putCharSequence("extra-title", title)
                    putCharSequence("extra-description", description)
                }
            }
    }
    private val binding by bindViewBinding(LongLoadingBinder)

    private var title: CharSequence? = null
    private var description: CharSequence? = null

    override fun onArgumentsReceived(bundle: Bundle) {
        title = bundle.getCharSequence("extra-title")
        description = bundle.getCharSequence("extra-description")
    }

    override fun onSetupViews() {
        // Glide, tied to this fragment, loads the raw GIF resource into imgAnim, so the load
        // follows the fragment's lifecycle.
        com.bumptech.glide.Glide.with(this)
            .asGif()
            .load(R.raw.loading_animation)
            .into(binding.imgAnim)
        // Only null hides a text here, unlike LoadingDialogFragment, which also hides empty text.
        // An empty title stays VISIBLE with no characters.
        if (title != null) {
            binding.tvTitle.text = title
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        if (description != null) {
            binding.tvDescription.text = description
            binding.tvDescription.visibility = View.VISIBLE
        } else {
            binding.tvDescription.visibility = View.GONE
        }
    }

    /**
     * Takes a String, while setTitle takes any CharSequence. Unlike
     * LoadingDialogFragment.setDescription, there is no view check, so the binding is used
     * immediately.
     */
    fun setDescription(description: String?) {
        this.description = description
        if (description != null) {
            binding.tvDescription.text = description
            binding.tvDescription.visibility = View.VISIBLE
        } else {
            binding.tvDescription.visibility = View.GONE
        }
    }

    fun setTitle(title: CharSequence?) {
        this.title = title
        if (title != null) {
            binding.tvTitle.text = title
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps are both disabled, the same setup as
        // LoadingDialogFragment.
        isCancelable = false
        return Dialog(requireContext(), R.style.FullScreenDialogStyle).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Sets a transparent window background before super inflates the layout. If dialog is
        // null, this step is skipped.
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
