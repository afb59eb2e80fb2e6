/*
 * Non-cancelable dialog that shows a title, a description and a Glide-loaded image. One button
 * closes it, and the other asks AppReviewHandler to show the in-app review for the activity
 * obtained from actionHandler. Its window is made transparent before the base class builds the
 * view, and only the dismiss button closes it.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.ActivityHolder
import app.base.BaseDialogFragment
import com.bumptech.glide.Glide
import com.galvara.doctosan.R
import util.setWindowBackgroundColor

class AppReviewDialog(
    private val title: String,
    private val description: String,
    private val image: String,
    private val actionHandler: ActivityHolder?
) : BaseDialogFragment(R.layout.dialog_app_review) {

    val binding by viewbinding.bindViewBinding(this, AppReviewBindingFactory.BINDER)

    override fun populateViews() {
        binding.title.text = title
        binding.description.text = description

        Glide.with(binding.root.context)
            .load(image)
            .i()
            .r(2131231204)
            .h(2131231204)
            .into(binding.image)

        binding.dismissButton.setOnClickListener {
            dismiss()
        }
        binding.actionButton.setOnClickListener {
            // Does nothing, and leaves the dialog open, when actionHandler is null or returns no
            // activity; displayInAppReview is only ever called with a non-null activity.
            actionHandler?.getActivity()?.let { activity ->
                AppReviewHandler.displayInAppReview(activity)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), 2132083521)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // makes dialog's background transparent
        dialog?.window?.let { setWindowBackgroundColor(it, Color.TRANSPARENT) }
        // prevents the dialog from being closed by the back button or a touch outside
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
