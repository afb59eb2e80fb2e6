/*
 * A non-cancelable full-screen review prompt that shows a title, a description and a remote image.
 * The choice between "later" and "rate us" is reported through an optional ReviewActionCallback.
 * The binding comes from AppReviewBindingFactory. onCreateView clears the window background and
 * turns off cancel-by-back and cancel-by-outside-touch before the base class inflates the layout.
 */
package app.dialog2

import com.weldalia.elrotra.R
import app.util.CommonUtils

import viewbinding.bindViewBinding

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.coroutines2.BaseDialogFragment3
import app.review.ReviewActionCallback
import com.bumptech.glide.Glide

class AppReviewDialogFragment(
    private val title: String = "",
    private val description: String = "",
    private val imageUrl: String = "",
    private val onReviewAction: ReviewActionCallback? = null
) : BaseDialogFragment3(R.layout.dialog_app_review) {

    private val binding by bindViewBinding(AppReviewBindingFactory.instance)

    override fun onSetupViews() {
        binding.tvTitle.text = title
        binding.tvCurrentReward.text = description
        // The placeholder is used both while loading and on failure, so an empty or broken
        // imageUrl still shows an image.
        Glide.with(binding.root.context)
            .load(imageUrl)
            .centerCrop()
            .placeholder(R.drawable.img_app_review_placeholder)
            .error(R.drawable.img_app_review_placeholder)
            .into(binding.imgView)
        // The dialog dismisses itself first, then reports to the callback with two empty strings.
        binding.btnFeedbackLater.setOnClickListener {
            dismiss()
            onReviewAction?.sheetCallback("", "")
        }

        // This button does not dismiss; the dialog stays open unless the callback closes it.
        binding.btnRateUs.setOnClickListener {
            onReviewAction?.sheetCallback(ReviewActionCallback.ACTION_RATE_US, "review")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DialogStyle_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }
        // Because canceling is off, back presses and outside touches do nothing; only the later
        // button shown here closes the dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
