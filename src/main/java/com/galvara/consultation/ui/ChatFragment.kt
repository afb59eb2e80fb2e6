package com.galvara.consultation.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import consultation.adapter.MessageAdapter
import com.bumptech.glide.Glide
import com.galvara.consultation.R
import com.galvara.consultation.databinding.FragmentChatBinding
import app.consultation.ui2.ChatFragmentArgs
import app.consultation.ui2.ChatViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.getDisplayName
import viewbinding.viewBinding

/**
 * Launchers are registered as property initializers because AndroidX requires registration before
 * the fragment reaches STARTED; registering later throws.
 */
class ChatFragment : BaseDialogFragment(R.layout.fragment_chat, false) {
    val binding by viewBinding(FragmentChatBinding::bind)
    private val args by navArgs<ChatFragmentArgs>()
    override val viewModel by viewModel<ChatViewModel>()
    private val messageAdapter = MessageAdapter(::onMessageActionTriggered)
    /**
     * Target for the camera app's output. It is saved and restored under the same key so the
     * capture destination survives recreation while the camera app is in front.
     */
    var imageCaptureUri = Uri.EMPTY
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        ::onCameraPictureSelected,
    )
    private val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        ::onPhotoSelected,
    )

    override fun onViewReady() {
        // Observers are bound to viewLifecycleOwner so they detach when the view is destroyed and
        // are not stacked when the view is recreated.
        viewModel.completionEvent.observe(viewLifecycleOwner, ::onSessionCompleted)
        viewModel.chatInitiatedEvent.observe(viewLifecycleOwner, ::onChatInitiated)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::logError)
        viewModel.sessionEndedEvent.observe(viewLifecycleOwner, ::onSessionExpired)
        viewModel.messageLiveData.observe(viewLifecycleOwner, ::onNewMessagesReceived)
        viewModel.initializationFailedEvent.observe(viewLifecycleOwner, ::showInitializationFailed)
        viewModel.sendMessagesEnabled.observe(viewLifecycleOwner, ::onSendMessagesEnabled)
        viewModel.messageLoadingFailedEvent.observe(viewLifecycleOwner, ::showMessageLoadingFailed)
        viewModel.videoCallReadyEvent.observe(viewLifecycleOwner, ::onVideoCallReady)
    }

    override fun onStateRestored(savedInstanceState: Bundle) {
        imageCaptureUri = savedInstanceState.getParcelable("IMAGE_CAPTURE_URI")
    }

    override fun setupViews() {
        Glide.with(binding.avatarImage)
            .load(viewModel.consultationData.doctorProfile.profileImage)
            .into(binding.avatarImage)
        binding.timeText.text = viewModel.consultationData.doctorProfile.name
        binding.secondaryButton.setOnClickListener { onConsultationInfoClicked() }
        binding.backButton.setOnIconButtonListener { requireActivity().finish() }
        binding.micButton.setOnIconButtonListener {
            // Defers the dispatch until the view lifecycle is at least STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.dispatch(ChatViewModel.ChatAction.VideoCall(viewModel.consultationData))
            }
        }
        binding.messageList.adapter = messageAdapter
        // The send area starts hidden and the consultation-info button starts shown.
        binding.sendContainer.isVisible = false
        binding.secondaryButton.isVisible = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("IMAGE_CAPTURE_URI", imageCaptureUri)
        super.onSaveInstanceState(outState)
    }

    /**
     * The URI string is passed as the name, separate from the display name. The opened stream is
     * handed to the view model and is not closed here.
     */
    private fun uploadImage(uri: Uri) {
        val name = uri.toString()
        val inputStream = requireContext().contentResolver.openInputStream(uri)
        val fileName = getDisplayName(requireContext(), uri)
        val mimeType = requireContext().contentResolver.getType(uri)
        viewModel.uploadFile(name, fileName, inputStream, mimeType)
    }
}
