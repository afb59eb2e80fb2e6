/*
 * Turns events and UI requests arriving at the chat dialog into view changes, and the
 * constructor's kind picks the one branch of invoke that each call runs. Connection states drive a
 * colored, animated status banner. Every failure except a plain disconnect also opens an error
 * dialog. Image requests open a full-size viewer or start the camera or gallery launcher.
 * Follow-up work goes to ChatDialogCallbacks instances built with their own kind numbers, and the
 * camera branch leaves its target URI on the dialog for the capture result to read back.
 */
package app.consultation.ui2

import android.os.Environment
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import app.coroutines2.launchInFragmentDelayed
import app.dialog2.ImageDialog
import logging.Logger as Logger2
import app.views.displayErrorDialogWithDefaults
import com.galvara.consultation.R
import com.galvara.consultation.model.ChatConnectionState
import com.galvara.consultation.model.ConversationEvent
import com.galvara.consultation.ui.ChatDialogFragment
import viewbinding.ImageSource
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Observers and callbacks of the chat dialog; [kind] selects which one this instance is.
 */
class ChatDialogActions(private val chatDialog: ChatDialogFragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * Each branch casts the untyped argument to the type it expects, so an instance paired with
     * the wrong source throws ClassCastException, and a non-null cast also throws on null.
     */
    override operator fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val error = it as ConversationEvent.ConversationError
                // The message is the code in brackets followed by the message, so code 401 with
                // message "Unauthorized" gives "[401] Unauthorized"; the reason becomes the
                // description.
                chatDialog.displayErrorDialogWithDefaults(
                    message = "[" + error.code + "] " + error.message,
                    description = error.reason
                )
            }

            1 -> {
                // Every state makes the banner visible and replays the slide_up animation; only
                // the text, the color and the follow-up differ.
                when (it as ChatConnectionState) {
                    ChatConnectionState.Connected -> {
                        chatDialog.binding.tvConnectionStatus.apply {
                            visibility = View.VISIBLE
                            text = chatDialog.getString(R.string.connected)
                            setBackgroundColor(ContextCompat.getColor(context, R.color.green))
                            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                        }
                        // The delayed follow-up is bound to the view's lifecycle owner, not the
                        // fragment's, so it is tied to the dialog's current view.
                        val viewLifecycleOwner: LifecycleOwner = chatDialog.viewLifecycleOwner
                        // After a successful connect, ChatDialogCallbacks kind 6 is scheduled with
                        // a 2000L delay value instead of being run now, so the green banner can be
                        // seen first.
                        chatDialog.launchInFragmentDelayed(
                            viewLifecycleOwner, 2000L, ChatDialogCallbacks(chatDialog, 6)
                        )
                    }

                    ChatConnectionState.Denied -> {
                        chatDialog.binding.tvConnectionStatus.apply {
                            visibility = View.VISIBLE
                            text = chatDialog.getString(R.string.failed_to_connect)
                            setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                        }
                        // Denied, Error and FatalError each pair the red banner with an error
                        // dialog whose positive button runs a different ChatDialogCallbacks kind:
                        // 7, 8 and 9.
                        chatDialog.displayErrorDialogWithDefaults(
                            title = "Connection Denied.",
                            buttonPositiveAction = ChatDialogCallbacks(chatDialog, 7)
                        )
                    }

                    // A disconnect only shows the red banner and starts no dialog or follow-up.
                    ChatConnectionState.Disconnected -> {
                        chatDialog.binding.tvConnectionStatus.apply {
                            visibility = View.VISIBLE
                            text = chatDialog.getString(R.string.failed_to_connect)
                            setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                        }
                    }

                    ChatConnectionState.Error -> {
                        chatDialog.binding.tvConnectionStatus.apply {
                            visibility = View.VISIBLE
                            text = chatDialog.getString(R.string.failed_to_connect)
                            setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                        }
                        chatDialog.displayErrorDialogWithDefaults(
                            title = "Connection Error. Please try again",
                            buttonPositiveAction = ChatDialogCallbacks(chatDialog, 8)
                        )
                    }

                    ChatConnectionState.Connecting -> {
                        chatDialog.binding.tvConnectionStatus.apply {
                            visibility = View.VISIBLE
                            text = chatDialog.getString(R.string.connecting)
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.toast_info
                                )
                            )
                            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                        }
                    }

                    ChatConnectionState.FatalError -> {
                        chatDialog.binding.tvConnectionStatus.apply {
                            visibility = View.VISIBLE
                            text = chatDialog.getString(R.string.failed_to_connect)
                            setBackgroundColor(ContextCompat.getColor(context, R.color.red))
                            startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
                        }
                        chatDialog.displayErrorDialogWithDefaults(
                            title = "Connection Fatal Error.",
                            buttonPositiveAction = ChatDialogCallbacks(chatDialog, 9)
                        )
                    }
                }
            }

            2 -> {
                val imageUrl = it as String
                val imageDialog = ImageDialog()
                // The URL reaches the viewer only through its arguments bundle under
                // "extra-image-url".
                imageDialog.arguments = bundleOf("extra-image-url" to imageUrl)
                // The viewer goes through the parent fragment manager, so it sits beside the chat
                // dialog rather than inside it; show commits the new transaction itself.
                imageDialog.show(chatDialog.parentFragmentManager.beginTransaction(), "ImageDialog")
            }

            3 -> {
                when (it as ImageSource) {
                    ImageSource.SRC_CAMERA -> {
                        val timeStamp = SimpleDateFormat(
                            "yyyyMMdd_HHmmss",
                            Locale.getDefault()
                        ).format(Date())
                        val externalFilesDir = chatDialog.requireContext()
                            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                        // The prefix has the form JPEG_<yyyyMMdd_HHmmss>_, and createTempFile adds
                        // unique characters before .jpg, so two captures within the same second
                        // still get separate files.
                        val file = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", externalFilesDir)
                        // The URI is stored on the dialog before launch because the camera writes
                        // into it and ChatImageResultCallback kind 0 reads the same field back on
                        // success. The authority must match a declared FileProvider, or
                        // getUriForFile throws.
                        chatDialog.imageCaptureUri = FileProvider.getUriForFile(
                            chatDialog.requireContext(),
                            "com.example.app.consultation.fileprovider",
                            file
                        )
                        Logger2.instance.debug("Capturing image to " + chatDialog.imageCaptureUri)
                        chatDialog.takePictureLauncher.launch(chatDialog.imageCaptureUri)
                    }

                    ImageSource.SRC_GALLERY -> {
                        chatDialog.pickImageLauncher.launch(arrayOf("image/*"))
                    }
                }
            }

            4 -> {
                chatDialog.dismiss()
            }

            5 -> {
                // The nullable cast lets a null title through, which clears the title instead of
                // throwing.
                chatDialog.binding.tvTitle.text = it as String?
            }

            6 -> {
                chatDialog.dismiss()
            }

            7 -> {
                chatDialog.displayErrorDialogWithDefaults(
                    message = "Invalid Session Data!",
                    buttonPositiveAction = ChatDialogCallbacks(chatDialog, 10)
                )
            }

            8 -> {
                // The adapter's item type is not known here; a list of Nothing fits any List<T>.
                @Suppress("UNCHECKED_CAST")
                val messages = it as ArrayList<Nothing>
                chatDialog.chatAdapter.submitList(messages)
                // Scrolls to the last index so the newest message is in view; for example, 5
                // messages scroll to position 4.
                chatDialog.binding.rvChat.scrollToPosition(messages.size - 1)
            }

            else -> {
                // Any kind not matched above, including negatives and 9 and up, reports an expired
                // session, and its button runs ChatDialogCallbacks kind 11.
                chatDialog.displayErrorDialogWithDefaults(
                    message = "Session Token Expired.",
                    buttonPositiveAction = ChatDialogCallbacks(chatDialog, 11)
                )
            }
        }
    }
}
