/*
 * Runs the chat screen of a consultation: the view model, built from the navigation arguments,
 * pushes messages, connection states, errors and session events through observed streams. The
 * fragment turns them into list updates, toasts, navigation or closing the activity. Sending and
 * uploading go the other way, from the input field and the document picker into the view model.
 * The send area and the secondary button swap places by connection state, and sending starts
 * hidden. A tapped image message opens in a zoom layer, and the secondary button closes that layer
 * again.
 */
package com.galvara.consultation.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.coroutines2.BaseDialogFragment
import consultation.adapter.MessageAdapter
import com.bumptech.glide.Glide
import com.galvara.consultation.R
import com.galvara.consultation.databinding.FragmentChatBinding
import app.consultation.ui2.ChatFragmentArgs
import app.consultation.ui2.ChatFragmentViewModel as ChatViewModel
import app.consultation.ui2.ActionChatFragmentToPostConsultationSuggestionFragment
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.galvara.consultation.model.ChatConnectionState
import com.galvara.consultation.model.MessageItemUIModel
import device.network.DeviceInfoUtils
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewbinding.viewBinding

class ChatFragment : BaseDialogFragment(R.layout.fragment_chat, false) {
    val binding by viewBinding(FragmentChatBinding::bind)
    private val args by navArgs<ChatFragmentArgs>()
    /**
     * The navigation arguments are handed to the view model's constructor, so its consultationData
     * is the one this screen was opened with.
     */
    override val viewModel by viewModel<ChatViewModel> { parametersOf(args) }
    private val messageAdapter = MessageAdapter(::onMessageActionTriggered)
    /**
     * Target for a camera picture, saved and restored under IMAGE_CAPTURE_URI so that a result
     * arriving after recreation still finds it. Restoring can set it to null, which
     * onCameraPictureSelected checks.
     */
    var imageCaptureUri = Uri.EMPTY
    /**
     * Result launchers are registered as fields, during construction, because registration has to
     * happen before the fragment is created.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        ::onCameraPictureSelected,
    )
    private val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
        ::onPhotoSelected,
    )

    /**
     * Every observer is tied to the view's lifecycle, so updates stop with the view and never
     * reach a destroyed binding.
     */
    override fun onViewReady() {
        viewModel.onSessionAboutToEndCallback.store.observe(viewLifecycleOwner, ::onSessionCompleted)
        viewModel.chatInitiatedEvent.observe(viewLifecycleOwner, ::onChatInitiated)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::showErrorToast)
        viewModel.expiredEvent.observe(viewLifecycleOwner, ::onSessionExpired)
        viewModel.messageLiveData.observe(viewLifecycleOwner, ::onNewMessagesReceived)
        viewModel.connectionStateEvent.observe(viewLifecycleOwner, ::onConnectionStateChanged)
        viewModel.uploadEvent.observe(viewLifecycleOwner) { scrollToLatest() }
    }

    /** The session ended: the chat gives way to the post-consultation suggestions. */
    private fun onSessionCompleted(@Suppress("UNUSED_PARAMETER") unit: Any?) {
        findNavController().navigate(ActionChatFragmentToPostConsultationSuggestionFragment(args.consultationDataModel))
    }

    private fun onChatInitiated(@Suppress("UNUSED_PARAMETER") unit: Any?) {
        scrollToLatest()
    }

    private fun showErrorToast(error: Any?) {
        Toast.makeText(requireContext(), error.toString(), Toast.LENGTH_SHORT).show()
    }

    /** The appointment's time is over: the screen closes. */
    private fun onSessionExpired(@Suppress("UNUSED_PARAMETER") unit: Unit?) {
        requireActivity().finish()
    }

    private fun onNewMessagesReceived(messages: ArrayList<MessageItemUIModel>?) {
        // A copy is submitted, since the view model adds to its list in place.
        messageAdapter.submitList(messages?.toList())
        scrollToLatest()
    }

    /** Messages can be sent once connected; a failed connection is reported. */
    private fun onConnectionStateChanged(state: Any?) {
        // Only Connected enables sending, and every other state shows the secondary button
        // instead. Of those other states, only Error, FatalError and Denied also raise a toast.
        setSendMessagesEnabled(state == ChatConnectionState.Connected)
        if (state == ChatConnectionState.Error || state == ChatConnectionState.FatalError || state == ChatConnectionState.Denied) {
            showErrorToast(getString(R.string.chat_connection_failed))
        }
    }

    private fun setSendMessagesEnabled(enabled: Boolean) {
        // The two views stay exclusive: exactly one of them is visible at a time.
        binding.sendContainer.isVisible = enabled
        binding.secondaryButton.isVisible = !enabled
    }

    private fun scrollToLatest() {
        binding.messageList.smoothScrollToPosition(messageAdapter.itemCount)
    }

    /** A tapped image message (its url) opens zoomed. */
    private fun onMessageActionTriggered(imageUrl: Any?) {
        // Payloads other than a String are ignored, so the zoom layer only opens when there is a
        // url to load.
        if (imageUrl is String) {
            binding.imageLayout.isVisible = true
            Glide.with(binding.zoomedImage).load(imageUrl).into(binding.zoomedImage)
        }
    }

    /** The camera's answer: a captured picture is uploaded from the capture target. */
    private fun onCameraPictureSelected(success: Boolean) {
        if (success) imageCaptureUri?.let { uploadImage(it) }
    }

    /** The picker's answer: null when cancelled, and then nothing is uploaded. */
    private fun onPhotoSelected(uri: Uri?) {
        uri?.let { uploadImage(it) }
    }

    private fun onConsultationInfoClicked() {
        binding.imageLayout.isVisible = false
    }

    override fun onStateRestored(savedInstanceState: Bundle) {
        imageCaptureUri = savedInstanceState.getParcelable("IMAGE_CAPTURE_URI")
    }

    /**
     * Fills the header with the doctor's avatar and name and wires the buttons. The attach button
     * opens the document picker for any image type.
     */
    override fun setupViews() {
        Glide.with(binding.avatarImage)
            .load(viewModel.consultationData.doctorProfile.profileImage)
            .into(binding.avatarImage)
        binding.timeText.text = viewModel.consultationData.doctorProfile.name
        binding.secondaryButton.setOnClickListener { onConsultationInfoClicked() }
        binding.backButton.setOnIconButtonListener { requireActivity().finish() }
        binding.attachButton.setOnIconButtonListener {
            openDocumentLauncher.launch(arrayOf("image/*"))
        }
        // Any editor action sends the current text, even when it is empty, and then clears the
        // field. Returning true consumes the action.
        binding.messageInput.setOnEditorActionListener { _, _, _ ->
            viewModel.sendMessage(binding.messageInput.text.toString())
            binding.messageInput.text.clear()
            true
        }
        binding.messageList.adapter = messageAdapter
        // Sending stays hidden until the first Connected state arrives.
        binding.sendContainer.isVisible = false
        binding.secondaryButton.isVisible = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("IMAGE_CAPTURE_URI", imageCaptureUri)
        super.onSaveInstanceState(outState)
    }

    /**
     * The uri string serves as the upload's name. The display name comes from DeviceInfoUtils, and
     * the stream and MIME type come from the content resolver; all of them go to the view model
     * together.
     */
    private fun uploadImage(uri: Uri) {
        val name = uri.toString()
        val inputStream = requireContext().contentResolver.openInputStream(uri)
        val fileName = DeviceInfoUtils.getDisplayName(requireContext(), uri)
        val mimeType = requireContext().contentResolver.getType(uri)
        viewModel.uploadFile(name, fileName, inputStream, mimeType)
    }
}
