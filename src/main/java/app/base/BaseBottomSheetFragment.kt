/*
 * Base bottom sheet that, once its view exists, connects a BaseViewModel's streams to a loading
 * dialog held in its child fragment manager and to onAction. Error dialogs are shown in the
 * fragment manager the sheet is attached to. A non-empty error message hides the loading dialog
 * and opens an error dialog, while the other LiveData streams only hide it. A session-expired
 * message from the shared queue, received while resumed, opens a dialog whose callback dismisses
 * this sheet. An empty back callback takes back presses while the sheet is started.
 */
package app.base

import com.weldalia.elrotra.R

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.NavigationAction
import app.coroutines2.BaseViewModel
import app.dialog2.ErrorDialog
import app.dialog2.LoadingDialogFragment
import app.monitoring.CrashLogger
import app.storage.RateLimiterStore
import app.ui.components.DismissHandler
import com.dravatro.aktivocore.managers.AktivoManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.common.AppMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseBottomSheetFragment: BottomSheetDialogFragment() {

    /**
     * One instance for each fragment, shared by showLoading and hideLoading.
     */
    val loadingDialog = LoadingDialogFragment.newBody()

    val messageQueue: AppMessageQueue by inject()
    private val rateLimiterStore: RateLimiterStore by inject()
    val logger = CrashLogger
    val aktivoManager: AktivoManager by inject()
    /**
     * Called several times in onViewCreated, so it must return the same view model each time.
     */
    abstract fun getViewModel(): BaseViewModel


    protected open fun onSetupComplete(){ }

    protected open fun onDataObserved(){ }

    protected open fun onAction(action: NavigationAction){ }

    protected open fun onPreObserve(){ }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
        }

        // With this fragment as owner, the enabled callback is active while the sheet is started
        // and is removed when the sheet is destroyed; its empty handler means a back press does
        // nothing in that time.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPreObserve()

        // The observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // attached again on the next onViewCreated.
        getViewModel().errorMessage.observe(viewLifecycleOwner, { string ->
            // An empty message is the reset that launchWithMessage posts, not an error.
            if (string.isNullOrEmpty()) return@observe

            hideLoading()

            displayErrorDialog(R.string.error_dialog_title, R.string.error_dialog_title, string, R.string.ok, {})
        })

        getViewModel().doneEvent.observe(viewLifecycleOwner, { string ->
            string ?: return@observe
            hideLoading()

        })

        getViewModel().bodyText.observe(viewLifecycleOwner, { message ->
            message ?: return@observe
            hideLoading()
        })

        getViewModel().footerText.observe(viewLifecycleOwner, { message ->
            message ?: return@observe

            hideLoading()
        })

        // Loading actions toggle the loading dialog: isLoading true with message "Uploading" calls
        // showLoading("Uploading"), and isLoading false hides it. Any other action goes to
        // onAction.
        lifecycleScope.launch {
            getViewModel()
                .actionFlow
                .flowWithLifecycle(lifecycle)
                .collect{ action ->
                    if (action is LoadState.Loading) {
                        if(action.isLoading){
                            showLoading(action.message)
                        }else{
                            hideLoading()
                        }
                    } else {
                        onAction(action)
                    }
                }
        }

        lifecycleScope.launch {
            // The queue is collected only while resumed; pausing cancels the subscription and
            // resuming starts a new one.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED){
                messageQueue.subscribe().collect(FlowCollector { dialogMessage ->
                    when (dialogMessage) {
                        AppMessage.SessionExpired -> {
                            // The callback passed here calls dismiss() on this bottom sheet.
                            displayErrorDialog(
                                R.string.session_expired_title,
                                R.string.session_expired_message,
                                null,
                                R.string.ok,
                                { dismiss() },
                                "DIALOG_SESSION_EXPIRED"
                            )

                        }

                    }
                })
            }
        }

        // Runs after every observer and collector has been attached.
        onSetupComplete()
    }

    open fun displayErrorDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        subTitle: String? = null,
        @StringRes positiveButtonText: Int,
        callback: () -> Unit,
        tag: String = "",
        @DrawableRes icon: Int? = null
        ) {

        logger.log("displaying displayErrorDialog tag: $tag")

        // Resource IDs are resolved before the dialog is built, and an unknown ID makes getString
        // throw.
        val titleText = getString(title)
        val messageText = getString(message)
        val positiveText = getString(positiveButtonText)

        val dialog = ErrorDialog(
            titleText,
            icon,
            messageText,
            subTitle,
            null,
            positiveText,
            DismissHandler(callback, 0),
            true,
            null
        )

        // The error dialog goes into the fragment manager hosting this sheet rather than
        // childFragmentManager, so it is not a child of this sheet.
        dialog.show(requireFragmentManager().beginTransaction(), tag)
    }

    /** Hides the shared loading dialog; one that is not showing is left alone. */
    open fun hideLoading() {
        try {
            // A "loading" dialog found in childFragmentManager that is not loadingDialog, such as
            // one restored after recreation, is dismissed as well.
            val restored = childFragmentManager.findFragmentByTag("loading") as? DialogFragment
            if (restored != null && restored !== loadingDialog) restored.dismiss()
            loadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Shows the shared loading dialog with [description] (a blank one keeps the current text). */
    open fun showLoading(description: String?) {
        try {
            // An added dialog under this tag ends the call early, so its description is not
            // updated.
            if (childFragmentManager.findFragmentByTag("loading")?.isAdded == true) return
            if (!description.isNullOrBlank()) loadingDialog.setDescription(description)
            if (!loadingDialog.isAdded && !loadingDialog.isVisible) {
                // Queued child transactions run first, so a dismiss that hideLoading has just
                // committed finishes before the new show.
                childFragmentManager.executePendingTransactions()
                loadingDialog.show(childFragmentManager.beginTransaction(), "loading")
            }
        } catch (e: IllegalStateException) {
            // A show rejected with IllegalStateException, for example after state was saved, is
            // printed and followed by hideLoading.
            e.printStackTrace()
            hideLoading()
        }
    }
}
