/*
 * Shows a consultation's chat as a transparent full-screen dialog, backed by a view model built
 * from the navigation arguments. onViewReady subscribes to the view model's LiveData: message
 * lists go to the adapter, several events scroll to the end, and the session-ending signal closes
 * the dialog. setupObservers fills the header, chooses which controls show for the consultation
 * type, and wires sending, attaching and paging. Picked or captured images go through uploadImage
 * to the view model's upload call, and the capture uri survives recreation through the saved-state
 * bundle.
 */
package com.galvara.consultation.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.consultation.ui2.ChatFragmentArgs
import app.consultation.ui2.ChatFragmentViewModel as ChatViewModel
import app.coroutines2.BaseDialogFragment2
import app.coroutines2.BaseViewModel
import viewbinding.viewBinding
import device.network.DeviceInfoUtils
import com.bumptech.glide.Glide
import com.galvara.consultation.R
import com.galvara.consultation.databinding.FragmentChatBinding
import com.galvara.core.model.consultation.ConsultationType
import consultation.adapter.MessageAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChatDialogFragment :
    BaseDialogFragment2(R.layout.fragment_chat) {

    val binding by viewBinding(FragmentChatBinding::bind)
    private val args by navArgs<ChatFragmentArgs>()

    /**
     * Koin builds the view model with the navigation args as its parameter.
     */
    private val viewModel: ChatViewModel by viewModel { parametersOf(args) }

    override fun getViewModel(): BaseViewModel = viewModel
    private val messageAdapter = MessageAdapter(onImageClick = { showZoomedImage(it) })
    /**
     * Camera target uri, saved in onSaveInstanceState and read back in onRestoreState, so the
     * capture callback still finds it after recreation.
     */
    var imageCaptureUri: Uri? = Uri.EMPTY
    /**
     * Launchers are registered as field initializers because activity-result registration must
     * happen before the fragment is created. On success the image at imageCaptureUri is uploaded,
     * and a null uri uploads nothing.
     */
    val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            imageCaptureUri?.let {
                uploadImage(it)
            }
        }
    }

    /**
     * OpenDocument returns null when the picker is cancelled, which skips the upload.
     */
    val openDocumentLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
        it?.let {
            uploadImage(it)
        }
    }

    override fun onViewReady() {
        viewModel.onSessionAboutToEndCallback.store.observe(
            viewLifecycleOwner,
            Observer { dismiss() }
        )
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        })
        viewModel.typingEvent.observe(viewLifecycleOwner, Observer {
            binding.messageList.smoothScrollToPosition(messageAdapter.itemCount)
        })
        viewModel.uploadEvent.observe(viewLifecycleOwner, Observer {
            binding.messageList.smoothScrollToPosition(messageAdapter.itemCount)
        })
        // toList hands the adapter a new list instance, so ListAdapter diffs against a fresh copy
        // rather than a list changed in place. A null value clears the list.
        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer { messageAdapter.submitList(it?.toList()) })
        viewModel.chatInitiatedEvent.observe(viewLifecycleOwner, Observer {
            binding.messageList.smoothScrollToPosition(messageAdapter.itemCount)
        })
        viewModel.conversationEvent.observe(viewLifecycleOwner, Observer {
            binding.messageList.smoothScrollToPosition(messageAdapter.itemCount)
        })
        // Any connection-state event re-enables the input, whatever its value.
        viewModel.connectionStateEvent.observe(viewLifecycleOwner, Observer { binding.messageInput.isEnabled = true })
    }

    override fun onRestoreState(savedInstanceState: Bundle) {
        // getParcelable returns null when the key is absent, and then the capture callback uploads
        // nothing.
        imageCaptureUri = savedInstanceState.getParcelable<Uri>("IMAGE_CAPTURE_URI")
    }

    /** A tapped image message (its url) opens zoomed. */
    private fun showZoomedImage(imageUrl: Any?) {
        // Values other than String are ignored, and the zoomed layout stays hidden.
        if (imageUrl is String) {
            binding.imageLayout.isVisible = true
            Glide.with(binding.zoomedImage).load(imageUrl).into(binding.zoomedImage)
        }
    }

    override fun setupObservers() {
        Glide.with(binding.avatarImage).load(viewModel.consultationData.doctorProfile.profileImage).into(binding.avatarImage)
        // The doctor's name is shown in timeText.
        binding.timeText.text = viewModel.consultationData.doctorProfile.name
        binding.secondaryButton.setOnClickListener {
            binding.imageLayout.isVisible = false
        }
        binding.backButton.setOnIconButtonListener {
            requireActivity().onBackPressed()
        }
        // The mic button does the same back press as the back button.
        binding.micButton.setOnIconButtonListener {
            requireActivity().onBackPressed()
        }
        binding.messageList.adapter = messageAdapter
        // CHAT hides sending and attaching and shows secondaryButton. Every other type shows the
        // send container and attach button and wires their clicks.
        when (viewModel.consultationData.sessionChannel.type) {
            ConsultationType.CHAT -> {
                binding.sendContainer.isVisible = false
                binding.secondaryButton.isVisible = true
                binding.attachButton.isVisible = false
            }
            else -> {
                binding.secondaryButton.isVisible = false
                binding.sendContainer.isVisible = true
                binding.attachButton.isVisible = true
                binding.sendContainer.setOnClickListener {
                    // The typing flag is cleared before the current input text is sent.
                    viewModel.typing = false
                    viewModel.sendMessage(binding.messageInput.text.toString())
                }
                binding.attachButton.setOnIconButtonListener {
                    // The document picker is limited to image MIME types.
                    openDocumentLauncher.launch(arrayOf("image/*"))
                }
            }
        }
        // The typing flag follows input focus, and gaining focus scrolls to the end.
        binding.messageInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            viewModel.typing = hasFocus
            if (hasFocus) {
                binding.messageList.smoothScrollToPosition(messageAdapter.itemCount)
            }
        }
        // Sends on any editor action and returns true to consume it.
        binding.messageInput.setOnEditorActionListener { _, _, _ ->
            viewModel.sendMessage(binding.messageInput.text.toString())
            true
        }
        // Requests the next page of messages when the list is scrolled back to its top
        binding.messageList.setOnScrollChangeListener { _, _, _, _, oldScrollY ->
            val offset = messageAdapter.currentList.size / viewModel.increment
            val minPaginationLimit = viewModel.paginationIncrement * offset
            val maxPaginationLimit = (viewModel.paginationIncrement * offset) + offset
            // canScrollVertically(-1) is false only when the list is at its top.
            if (!binding.messageList.canScrollVertically(-1)) {
                // Runs in lifecycleScope, so the request is cancelled when the fragment's
                // lifecycle ends.
                lifecycleScope.launch {
                    if (messageAdapter.currentList.size >= minPaginationLimit && messageAdapter.currentList.size <= maxPaginationLimit) {
                        viewModel.getNextPage()
                    }
                }
            }
        }
    }

    fun hideKeyboard(windowToken: IBinder) {
        // Needs an attached context, because a null context makes the cast throw.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden only when the input method is currently accepting text.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    fun uploadImage(uri: Uri) {
        // Passes the uri string, its display name, an input stream opened from the content
        // resolver, and the resolver's MIME type to uploadFile.
        viewModel.uploadFile(
            uri.toString(),
            DeviceInfoUtils.getDisplayName(requireContext(), uri),
            requireContext().contentResolver.openInputStream(uri),
            requireContext().contentResolver.getType(uri)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Transparent, full-screen dialog window
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Makes the dialog window transparent and full screen before the base class inflates the
        // layout.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that onRestoreState reads.
        outState.putParcelable("IMAGE_CAPTURE_URI", imageCaptureUri)
        super.onSaveInstanceState(outState)
    }
}
