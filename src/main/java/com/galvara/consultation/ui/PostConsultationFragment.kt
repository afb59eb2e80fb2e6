/*
 * Collects a post-consultation rating. Two lists of rating questions, fed by channelQuestions and
 * doctorQuestions, send each answer to the same view model method, and the submit button asks the
 * view model to submit. The view model answers through LiveData. exitEvents moves on to the rating
 * page with the consultation data, messageEvents shows a message, and invalidRatingEvent shows a
 * rating-required notice.
 */
package com.galvara.consultation.ui

import com.galvara.consultation.R
import consultation.adapter.RatingAdapter
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import app.consultation.ui2.PostNewConsultationToRatingDirections
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.Glide
import app.consultation.ui2.PostConsultationFragmentArgs
import app.consultation.ui2.PostRatingViewModel
import com.galvara.consultation.databinding.FragmentPostNewConsultationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import viewbinding.bindViewBinding

class PostConsultationFragment : BaseDialogFragment(R.layout.fragment_post_new_consultation, false) {

    private val binding by bindViewBinding(
        this,
        FragmentPostNewConsultationBinding::bind
    )

    val navArgs: PostConsultationFragmentArgs by navArgs()

    override val viewModel: PostRatingViewModel by viewModel { parametersOf(navArgs) }

    /**
     * Both adapters are created with the fragment and share the same callback; they differ only in
     * which question list they receive. Because they outlive the view, a recreated view reuses
     * them.
     */
    val topAdapter = RatingAdapter { title, questionId, rate, questionType ->
        viewModel.seekAnswer(title, questionId, rate, questionType)
    }

    val bottomAdapter = RatingAdapter { title, questionId, rate, questionType ->
        viewModel.seekAnswer(title, questionId, rate, questionType)
    }

    override fun setupViews() {
        // This changes the hosting activity's window, not just this fragment. The window resizes
        // for the soft keyboard, and the keyboard is asked to be visible.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )

        binding.primaryList.adapter = topAdapter
        // Nested scrolling is on for both lists.
        binding.primaryList.isNestedScrollingEnabled = true

        binding.secondaryList.adapter = bottomAdapter
        binding.secondaryList.isNestedScrollingEnabled = true

        // The image is center-cropped first and then given rounded corners with radius 30 pixels,
        // in that order.
        Glide.with(binding.emptyIcon).load(viewModel.consultationDataModel.doctorProfile.profileImage)
            .transform(CenterCrop(), RoundedCorners(30))
            .into(binding.emptyIcon)
        binding.headerText.text = viewModel.consultationDataModel.doctorProfile.name


        binding.submitButton.setOnClickListener {
            viewModel.submitRating()
        }
    }

    override fun onViewReady() {
        // A sent rating goes on to the rating's closing page (the quick-cart reorder).
        viewModel.exitEvents.observe(viewLifecycleOwner) {
            findNavController().navigate(PostNewConsultationToRatingDirections(viewModel.consultationDataModel))
        }

        viewModel.messageEvents.observe(viewLifecycleOwner) {
            showErrorDialog(
                description = it, buttonText = getString(R.string.btn_confirm)
            )
        }

        // submitList replaces the whole question list of the top adapter each time the view model
        // emits.
        viewModel.channelQuestions.observe(viewLifecycleOwner) {
            topAdapter.submitList(it)
        }

        viewModel.doctorQuestions.observe(viewLifecycleOwner) {
            bottomAdapter.submitList(it)
        }

        viewModel.invalidRatingEvent.observe(viewLifecycleOwner) {
            showInfoDialog(description = R.string.rating_required_message,
                buttonText = R.string.btn_confirm,
                dialogTag = "")
        }


    }


}
