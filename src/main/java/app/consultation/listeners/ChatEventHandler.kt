/*
 * Dispatches ChatDialogFragment callbacks to one behavior chosen by the caseIndex fixed at
 * construction, so one class serves as many distinct (Any?) -> Any lambdas. invoke casts its
 * argument to the type its case expects, then acts on the fragment's binding, launchers or dialog
 * helpers. It returns Unit unless a cast or an unmatched value throws. Connection states restyle
 * the status banner and, for failures, open error dialogs whose button action is a ChatCallback
 * with a further index, so dialogs lead into further dialogs. Camera capture builds a temp file,
 * exposes it through a FileProvider URI stored on the fragment, then launches the picture
 * launcher.
 */
package app.consultation.listeners

import android.os.Environment
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import app.base.BaseDialogFragment2
import app.dialog.DialogTwo
import logging.Logger as Logger3
import app.ui2.ConsentsArgs
import app.util.ReminderScheduler
import com.galvara.consultation.R
import com.galvara.consultation.model.ChatConnectionState
import com.galvara.consultation.model.ConversationEvent
import com.galvara.consultation.ui.ChatDialogFragment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Callbacks of ChatDialogFragment, chosen by caseIndex. */
class ChatEventHandler(private val fragment: ChatDialogFragment, private val caseIndex: Int) : (Any?) -> Any {
    /**
     * Each case casts arg to the one type it expects, so a null or wrongly typed argument throws
     * instead of being ignored.
     */
    override fun invoke(arg: Any?): Any {
        when (caseIndex) {
            0 -> {
                // Case 0: the error's code and message form the description, e.g. code 401 with
                // message "Unauthorized" shows "[401] Unauthorized", and reason goes to the detail
                // field.
                val err = arg as ConversationEvent.ConversationError
                BaseDialogFragment2.showErrorDialogWithDefaults(
                    fragment = fragment,
                    description = "[${err.code}] ${err.message}",
                    detail = err.reason
                )
            }
            1 -> {
                val state = arg as ChatConnectionState

                // The context comes from the banner view itself and is used only for the color and
                // animation lookups below.
                val safeContext = fragment.binding.connectionStatusText.context

                // Connected is handled apart from the when below because it alone schedules a
                // follow-up action instead of possibly opening a dialog.
                val isConnected = (state == ChatConnectionState.Connected)

                if (isConnected) {

                    fragment.binding.connectionStatusText.visibility = View.VISIBLE
                    fragment.binding.connectionStatusText.text = fragment.getString(R.string.title_chat_status_connected)
                    fragment.binding.connectionStatusText.setBackgroundColor(ContextCompat.getColor(safeContext, R.color.color_connection_connected))
                    // Every branch sets visibility, text and color, then replays the same slide-in
                    // animation, so each state change animates the banner again.
                    fragment.binding.connectionStatusText.startAnimation(AnimationUtils.loadAnimation(safeContext, R.anim.slide_in_down))
                    // Dismisses the chat after a short delay while the view is alive
                    ReminderScheduler.schedule(fragment, fragment.viewLifecycleOwner, 2000L, ChatCallback(fragment, 6))
                } else {
                    // Denied, Disconnected, Error and FatalError all show the disconnected text
                    // and color; they differ only in whether an error dialog follows and which
                    // ChatCallback index (7, 8 or 9) its button runs.
                    when(state) {
                        // Connecting only updates the banner; no dialog or timer follows.
                        ChatConnectionState.Connecting -> {
                            fragment.binding.connectionStatusText.setVisibility(View.VISIBLE)
                            fragment.binding.connectionStatusText.setText(fragment.getString(R.string.title_chat_status_connecting))
                            fragment.binding.connectionStatusText.setBackgroundColor(ContextCompat.getColor(safeContext, R.color.color_connection_connecting))
                            fragment.binding.connectionStatusText.startAnimation(AnimationUtils.loadAnimation(safeContext, R.anim.slide_in_down))
                        }
                        ChatConnectionState.Denied -> {
                            fragment.binding.connectionStatusText.setVisibility(View.VISIBLE)
                            fragment.binding.connectionStatusText.setText(fragment.getString(R.string.title_chat_status_disconnected))
                            fragment.binding.connectionStatusText.setBackgroundColor(ContextCompat.getColor(safeContext, R.color.color_connection_disconnected))
                            fragment.binding.connectionStatusText.startAnimation(AnimationUtils.loadAnimation(safeContext, R.anim.slide_in_down))
                            BaseDialogFragment2.showErrorDialogWithDefaults( fragment = fragment, title = "Connection Denied.", primaryBtnAction = ChatCallback(fragment, 7))
                        }
                        // Disconnected updates the banner without any dialog.
                        ChatConnectionState.Disconnected -> {
                            fragment.binding.connectionStatusText.setVisibility(View.VISIBLE)
                            fragment.binding.connectionStatusText.setText(fragment.getString(R.string.title_chat_status_disconnected))
                            fragment.binding.connectionStatusText.setBackgroundColor(ContextCompat.getColor(safeContext, R.color.color_connection_disconnected))
                            fragment.binding.connectionStatusText.startAnimation(AnimationUtils.loadAnimation(safeContext, R.anim.slide_in_down))
                        }
                        ChatConnectionState.Error -> {
                            fragment.binding.connectionStatusText.setVisibility(View.VISIBLE)
                            fragment.binding.connectionStatusText.setText(fragment.getString(R.string.title_chat_status_disconnected))
                            fragment.binding.connectionStatusText.setBackgroundColor(ContextCompat.getColor(safeContext, R.color.color_connection_disconnected))
                            fragment.binding.connectionStatusText.startAnimation(AnimationUtils.loadAnimation(safeContext, R.anim.slide_in_down))
                            BaseDialogFragment2.showErrorDialogWithDefaults(fragment = fragment, title =  "Connection Error. Please try again",
                                primaryBtnAction = ChatCallback(fragment, 8))
                        }
                        ChatConnectionState.FatalError -> {
                            fragment.binding.connectionStatusText.setVisibility(View.VISIBLE)
                            fragment.binding.connectionStatusText.setText(fragment.getString(R.string.title_chat_status_disconnected))
                            fragment.binding.connectionStatusText.setBackgroundColor(ContextCompat.getColor(safeContext, R.color.color_connection_disconnected))
                            fragment.binding.connectionStatusText.startAnimation(AnimationUtils.loadAnimation(safeContext, R.anim.slide_in_down))
                            BaseDialogFragment2.showErrorDialogWithDefaults(fragment = fragment, title = "Connection Fatal Error.",
                                primaryBtnAction = ChatCallback(fragment, 9))
                        }
                        else -> throw NoWhenBranchMatchedException()

                    }
                }
            }
            2 -> {
                val url = arg as String
                // Case 2: the image URL travels to DialogTwo under the "extra-image-url" argument
                // key, and the dialog is shown on the parent fragment manager with the tag
                // "ImageDialog".
                val bundle = bundleOf("extra-image-url" to url)
                val dialog = DialogTwo()
                dialog.arguments = bundle
                dialog.show(fragment.parentFragmentManager.beginTransaction(), "ImageDialog")
            }
            3 -> {
                // Case 3: the consent source picks camera capture or gallery picking; any other
                // ConsentsArgs value throws NoWhenBranchMatchedException.
                val src = arg as ConsentsArgs
                if (src == ConsentsArgs.SRC_CAMERA) {
                    // Configure Temp File
                    val ts = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    val storageDir = fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) // getExternalFilesDir() for app-specific storage
                    val imgFile = File.createTempFile("JPEG_${ts}_", ".jpg", storageDir)

                    // Prepare image uri
                    fragment.imageCaptureUri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "com.weldalia.elrotra.consultation.fileprovider", imgFile
                    )
                    // The URI is kept on the fragment field before launching, so it remains
                    // available after this call returns; the same value is passed to the launcher.
                    Logger3.debug("Capturing image to ${fragment.imageCaptureUri}")
                    fragment.takePictureLauncher.launch(fragment.imageCaptureUri)
                } else if (src == ConsentsArgs.SRC_GALLERY) {
                    // Gallery picking asks the document launcher for any image MIME type.
                    fragment.openDocumentLauncher.launch(arrayOf("image/*"))
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                // Case 4 dismisses the dialog; case 6 below does the same.
                arg as Unit
                fragment.dismiss()
            }
            5 -> {
                arg as String
                // Case 5 replaces the title text with the received string.
                fragment.binding.titleText.text = arg
            }
            6 -> {
                arg as Unit
                fragment.dismiss()
            }
            7 -> {
                // Case 7 opens an "Invalid Session Data!" dialog whose button runs ChatCallback
                // index 10.
                arg as Unit
                BaseDialogFragment2.showErrorDialogWithDefaults(
                    fragment = fragment, description = "Invalid Session Data!",
                    primaryBtnAction = ChatCallback(fragment, 10)
                )
            }
            8 -> {
                // Case 8 submits the message list, then scrolls to its last index, e.g. 5 messages
                // scroll to position 4.
                arg as ArrayList<*>
                fragment.messageAdapter.submitList(arg)
                fragment.binding.messageList.scrollToPosition(arg.size - 1)
            }
            else -> {
                // Every caseIndex not matched above, 9 included, shows the "Session Token
                // Expired." dialog chained to ChatCallback index 11.
                arg as Unit
                BaseDialogFragment2.showErrorDialogWithDefaults(
                    fragment = fragment, description = "Session Token Expired.",
                    primaryBtnAction = ChatCallback(fragment, 11)
                )
            }
        }
        // All cases fall through to here, so callers receive Unit whenever no exception was
        // thrown.
        return Unit

    }
}
