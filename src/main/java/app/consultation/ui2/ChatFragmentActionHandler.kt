/*
 * Runs one ChatFragment UI reaction, chosen by an action code fixed at construction, with p1
 * carrying the payload type that code expects. The codes cover the subtitle text, a full-screen
 * image dialog, starting the camera or gallery picker, session and error dialogs, refreshing the
 * message list, and a connection-state banner on titleText. Dialogs and the delayed step after
 * connecting hand follow-up work to ChatFragmentCallback, identified only by the number passed. A
 * payload of the wrong type makes the cast throw ClassCastException.
 */
package app.consultation.ui2

import android.os.Environment
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.Logger
import app.ViewExtensions
import app.coroutines2.BaseDialogFragment
import app.dialog2.ImageDialog
import com.galvara.consultation.model.ChatConnectionState
import com.galvara.consultation.model.ConversationEvent
import com.galvara.consultation.ui.ChatFragment
import viewbinding.ImageSource
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatFragmentActionHandler(
    private val fragment: ChatFragment,
    private val actionType: Int,
) : (Any?) -> Unit {
    /**
     * Any actionType not matched below, including negative values or values above 9, shows the
     * doctor-finished consent dialog with callback code 4.
     */
    override fun invoke(p1: Any?) {
        when (actionType) {
            // Code 0 needs a non-null String; a null payload fails the cast.
            0 -> fragment.binding.subtitleText.text = p1 as String
            // Code 1 passes the image URL to ImageDialog under "extra-image-url" and shows it in a
            // new transaction on the parent fragment manager, tagged "ImageDialog".
            1 -> ImageDialog()
                .apply { arguments = bundleOf(Pair("extra-image-url", p1 as String)) }
                .show(fragment.parentFragmentManager.beginTransaction(), "ImageDialog")

            2 -> when (p1 as ImageSource) {
                ImageSource.SRC_CAMERA -> {
                    // The timestamp only makes the file prefix readable. File.createTempFile also
                    // inserts a random part between the prefix and ".jpg", so two captures in the
                    // same second still get distinct files.
                    val timeStamp: String =
                        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                    // getExternalFilesDir can return null when external storage is unavailable,
                    // and createTempFile then falls back to the system temporary directory.
                    val storageDir: File? =
                        fragment.requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    val imageFile = File.createTempFile(
                        "JPEG_${timeStamp}_", ".jpg", storageDir
                    )
                    // The content URI is stored on the fragment before launch because the camera
                    // result reports only success, and ChatImageResultCallback2 reads
                    // imageCaptureUri back to find the photo. getUriForFile throws
                    // IllegalArgumentException if the authority or the file's directory is not
                    // configured for the provider.
                    fragment.imageCaptureUri = FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "com.weldalia.elrotra.consultation.fileprovider",
                        imageFile
                    )
                    Logger.debug("Capturing image to ${fragment.imageCaptureUri}")
                    fragment.cameraLauncher.launch(fragment.imageCaptureUri)
                }
                ImageSource.SRC_GALLERY -> fragment.galleryLauncher.launch(arrayOf("image/*"))
            }
            // Code 3 ignores the payload; once the dialog is handled, ChatFragmentCallback runs
            // with code 11.
            3 -> BaseDialogFragment.showErrorDialog(
                fragment = fragment,
                info = "Session Ended!",
                callback = ChatFragmentCallback(fragment, 11)
            )

            // Code 5 shows the same consent text as the fallback branch but uses callback code 12,
            // so the two differ only in what runs afterwards.
            5 -> BaseDialogFragment.showRequiredConsentDialog(
                fragment = fragment,
                info = "Session finished by Doctor! Thank you for your consult time with us.",
                negativeMessage = fragment.getString(2132017430),
                callback = ChatFragmentCallback(fragment, 12)
            )

            // Code 4 reports invalid session data and continues through callback code 3.
            4 -> BaseDialogFragment.showErrorDialog(
                fragment = fragment,
                info = "Invalid Session Data!",
                callback = ChatFragmentCallback(fragment, 3)
            )

            6 -> {
                // Code 6 needs an ArrayList; the smart cast lets it go to submitList and have its
                // size read.
                p1 as ArrayList<*>
                fragment.chatAdapter.submitList(p1)
                // Scrolls to the last item; for example, a list of 10 messages scrolls to position
                // 9.
                fragment.binding.messageList.scrollToPosition(p1.size - 1)
            }

            // Code 7 reports an expired session token, followed by callback code 9.
            7 -> BaseDialogFragment.showErrorDialog(
                fragment = fragment,
                info = "Session Token Expired.",
                callback = ChatFragmentCallback(fragment, 9)
            )

            // Code 8 formats a ConversationError as "[code] message" and passes reason as the
            // detail. No callback is given, so nothing follows the dialog.
            8 -> with(p1 as ConversationEvent.ConversationError) {
                BaseDialogFragment.showErrorDialog(
                    fragment = fragment,
                    info = "[$code] $message",
                    detail = reason
                )
            }

            // Code 9 needs a ChatConnectionState. Every state makes titleText visible, sets its
            // text and background color, and plays the same animation resource; some states also
            // add a dialog or a delayed step.
            9 -> {
                p1 as ChatConnectionState
                when (p1) {
                    // Disconnected, Denied, Error and FatalError share one string and one color,
                    // so they look the same on the banner. Only the last three add a dialog.
                    ChatConnectionState.Disconnected -> {
                        fragment.binding.titleText.isVisible = true
                        fragment.binding.titleText.text =
                            fragment.getString(2132017682)
                        fragment.binding.titleText.setBackgroundColor(
                            ContextCompat.getColor(
                                fragment.binding.titleText.context,
                                2131099926
                            )
                        )
                        fragment.binding.titleText.startAnimation(
                            AnimationUtils.loadAnimation(
                                fragment.binding.titleText.context,
                                2130772025
                            )
                        )
                    }

                    // Connecting uses its own string and color but the same animation.
                    ChatConnectionState.Connecting -> {
                        fragment.binding.titleText.isVisible = true
                        fragment.binding.titleText.text =
                            fragment.getString(2132017681)
                        fragment.binding.titleText.setBackgroundColor(
                            ContextCompat.getColor(
                                fragment.binding.titleText.context,
                                2131099720
                            )
                        )
                        fragment.binding.titleText.startAnimation(
                            AnimationUtils.loadAnimation(
                                fragment.binding.titleText.context,
                                2130772025
                            )
                        )
                    }

                    // Connected uses its own string and color. It is the only state that schedules
                    // further work: callback code 5 after 2000 ms, with the view lifecycle owner
                    // passed to the delay helper.
                    ChatConnectionState.Connected -> {
                        fragment.binding.titleText.isVisible = true
                        fragment.binding.titleText.text =
                            fragment.getString(2132017683)
                        fragment.binding.titleText.setBackgroundColor(
                            ContextCompat.getColor(
                                fragment.binding.titleText.context,
                                2131099676
                            )
                        )
                        fragment.binding.titleText.startAnimation(
                            AnimationUtils.loadAnimation(
                                fragment.binding.titleText.context,
                                2130772025
                            )
                        )
                        ViewExtensions.launchInFragmentDelayed(
                            fragment,
                            fragment.viewLifecycleOwner,
                            2000L,
                            ChatFragmentCallback(fragment, 5)
                        )
                    }

                    // Denied also opens a titled error dialog, followed by callback code 6.
                    ChatConnectionState.Denied -> {
                        fragment.binding.titleText.isVisible = true
                        fragment.binding.titleText.text =
                            fragment.getString(2132017682)
                        fragment.binding.titleText.setBackgroundColor(
                            ContextCompat.getColor(
                                fragment.binding.titleText.context,
                                2131099926
                            )
                        )
                        fragment.binding.titleText.startAnimation(
                            AnimationUtils.loadAnimation(
                                fragment.binding.titleText.context,
                                2130772025
                            )
                        )
                        BaseDialogFragment.showErrorDialog(
                            fragment = fragment,
                            title = "Connection Denied.",
                            callback = ChatFragmentCallback(fragment, 6)
                        )
                    }

                    // Error opens its own dialog, followed by callback code 7.
                    ChatConnectionState.Error -> {
                        fragment.binding.titleText.isVisible = true
                        fragment.binding.titleText.text =
                            fragment.getString(2132017682)
                        fragment.binding.titleText.setBackgroundColor(
                            ContextCompat.getColor(
                                fragment.binding.titleText.context,
                                2131099926
                            )
                        )
                        fragment.binding.titleText.startAnimation(
                            AnimationUtils.loadAnimation(
                                fragment.binding.titleText.context,
                                2130772025
                            )
                        )
                        BaseDialogFragment.showErrorDialog(
                            fragment = fragment,
                            title = "Connection Error. Please try again",
                            callback = ChatFragmentCallback(fragment, 7)
                        )
                    }

                    // FatalError opens its own dialog, followed by callback code 8.
                    ChatConnectionState.FatalError -> {
                        fragment.binding.titleText.isVisible = true
                        fragment.binding.titleText.text =
                            fragment.getString(2132017682)
                        fragment.binding.titleText.setBackgroundColor(
                            ContextCompat.getColor(
                                fragment.binding.titleText.context,
                                2131099926
                            )
                        )
                        fragment.binding.titleText.startAnimation(
                            AnimationUtils.loadAnimation(
                                fragment.binding.titleText.context,
                                2130772025
                            )
                        )
                        BaseDialogFragment.showErrorDialog(
                            fragment = fragment,
                            title = "Connection Fatal Error.",
                            callback = ChatFragmentCallback(fragment, 8)
                        )
                    }
                }
            }

            else -> BaseDialogFragment.showRequiredConsentDialog(
                fragment = fragment,
                info = "Session finished by Doctor! Thank you for your consult time with us.",
                negativeMessage = fragment.getString(2132017430),
                callback = ChatFragmentCallback(fragment, 4)
            )
        }
    }
}
