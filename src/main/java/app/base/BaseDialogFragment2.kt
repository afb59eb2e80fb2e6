/*
 * Base for full-screen dialog fragments that wire a BaseViewModel's one-shot LiveData events and
 * action flow to dialogs, toasts and dismissal. onCreate registers a back-press callback that
 * dismisses. onViewCreated calls the subclass's initViews, then subscribes to the view model, then
 * calls onDialogShown and, when state was saved, onRestoreState. Error dialogs go through the
 * parent fragment manager, and a non-empty tag blocks a second dialog with the same tag. The
 * session-expired message from the shared queue and each view model action are collected only
 * while the view is started.
 */
package app.base

import com.weldalia.elrotra.R

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.NavigationAction
import app.storage.StorageClearer
import app.dialog2.ActionPair
import app.dialog2.ConfirmationDialogFragment2
import app.dialog2.ErrorDialog
import app.dialog2.LoadingDialogFragment
import app.dialog2.LongLoadingDialogFragment
import app.ui.components.DismissHandler
import logging.Logger
import app.net.CryptoNetUtils
import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.common.AppMessage
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

abstract class BaseDialogFragment2(
    @LayoutRes contentLayoutId: Int,
) : DialogFragment(contentLayoutId) {

    /**
     * Called first in onViewCreated, before any view model observer or collector is attached.
     */
    abstract fun initViews()

    /**
     * Called separately by each observer, by each collector and by the sign-out callback, so each
     * subscription uses whichever instance it returns at that moment.
     */
    abstract fun getViewModel(): BaseViewModel

    private val logger = Logger

    /**
     * Shows a ConfirmationDialogFragment2 through the parent fragment manager. The optional title
     * and message ids are resolved by CryptoNetUtils.getStringResource, while both button ids go
     * to getString and must be real resources. There is no tag check, so two calls show two
     * dialogs.
     */
    fun displayConfirmationDialog(
        @StringRes titleId: Int? = null,
        @StringRes messageId: Int? = null,
        @StringRes posText: Int,
        @StringRes negText: Int,
        tag: String = "",
        onPositive: () -> Unit,
        onNegative: () -> Unit ,
    ) {
        logger.log("displaying displayConfirmationDialog tag: $tag")
        ConfirmationDialogFragment2(
            CryptoNetUtils.getStringResource(titleId,context),
            CryptoNetUtils.getStringResource(messageId,context),
            getString(posText),
            getString(negText),
            null,
            ActionPair(onPositive,
            onNegative)
        ).show(parentFragmentManager.beginTransaction(), tag)
    }
    /**
     * Receives each NavigationAction collected from the view model's actionFlow while the view is
     * started; the default does nothing.
     */
    open fun handleAction(action: NavigationAction) {}

    protected val uiSettings = LoadingDialogFragment.newBody()

    protected fun displayErrorDialog(
        @StringRes title: Int,
        @StringRes text: Int,
        subtitle: String? = null,
        @StringRes posText: Int,
        posCallback: () -> Unit = {},
        tag: String = ""
    ) {
        logger.log("displaying displayErrorDialog tag: $tag")

        // A tagged dialog is shown only once at a time
        if (tag.isNotEmpty()) {
            val existingDialog = parentFragmentManager.findFragmentByTag(tag)
            if (existingDialog != null) {
                return
            }
        }

        val dialog = ErrorDialog(
            getString(title),
            null,
            getString(text),
            subtitle,
            null,
            getString(posText),
            DismissHandler(posCallback, 16),
            true, null
        )
        dialog.show(parentFragmentManager.beginTransaction(), tag)
        // Runs the show now, so the tag check above finds this dialog when the message comes
        // again at once. While the manager is already running transactions (the collector can
        // start inside its start pass), this throws and that pass shows the dialog.
        try {
            parentFragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
            logger.log("displayErrorDialog tag: $tag left to the running transactions")
        }
    }

    /**
     * Works like the resource overload but takes ready strings. It does not call
     * executePendingTransactions, so the show waits for the manager's next pass, and a call made
     * before that pass finds no dialog under the tag.
     */
    protected fun displayErrorDialog(
        title: String = "",
        description: String = "",
        subtitle: String? = null,
        buttonText: String = getString(R.string.button_action_ok),
        posCallback: () -> Unit = {},
        tag: String = ""
    ) {
        logger.log("displaying displayErrorDialog tag: $tag")

        if (tag.isNotEmpty()) {
            val existingDialog = parentFragmentManager.findFragmentByTag(tag)
            if (existingDialog != null) {
                return
            }
        }

        val dialog = ErrorDialog(
            title,
            null,
            description,
            subtitle,
            null,
            buttonText,
            DismissHandler(posCallback, 16),
            true, null
        )
        dialog.show(parentFragmentManager.beginTransaction(), tag)
    }

    open fun onDialogShown() {}

    /**
     * Final, so every subclass gets the full-screen theme; the content still comes from the
     * constructor's layout id.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Base_Theme_AppFullScreenDialog)
    }

    protected val networkState = LongLoadingDialogFragment.newTitle(null, null)
    protected val appMessageQueue by inject<AppMessageQueue>()
    private val storageClearer by inject<StorageClearer>()
    protected val aktivoManager by inject<AktivoManager>()

    /**
     * Final; subclasses hook in through initViews, onDialogShown and onRestoreState instead.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()

        // An empty string, as posted by clearErrorMessage or launchWithEmptyMessage, is skipped;
        // any other text opens an untagged error dialog.
        getViewModel().errorMessage.observe(viewLifecycleOwner) { message ->
            if (message.isNotEmpty()) {
                displayErrorDialog(description = message)
            }
        }
        // Any success event closes this dialog.
        getViewModel().successEvent.observe(viewLifecycleOwner) { dismiss() }
        getViewModel().snackbarMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Unlike errorMessage, an empty dialogMessage still opens a dialog.
        getViewModel().dialogMessage.observe(viewLifecycleOwner) { message ->
            displayErrorDialog(description = message)
        }
        getViewModel().infoMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        // Runs in the view's lifecycleScope while started. The fixed tag keeps one session-expired
        // dialog even if the message arrives again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                appMessageQueue.subscribe().collect { appMessage ->
                    if (appMessage == AppMessage.SessionExpired) {
                        displayErrorDialog(
                            R.string.dialog_session_expired_title,
                            R.string.dialog_session_expired_message,
                            posText = R.string.button_action_ok,
                            posCallback = { getViewModel().signOut() },
                            tag = "DIALOG_SESSION_EXPIRED"
                        )
                    }
                }
            }
        }
        // Each NavigationAction goes to handleAction; the flow reads from a channel, so each
        // action is consumed once.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                getViewModel().actionFlow.collect { action -> handleAction(action) }
            }
        }

        onDialogShown()

        // onRestoreState runs only after recreation, and only after onDialogShown.
        savedInstanceState ?: return
        onRestoreState(savedInstanceState)
    }

    open fun onRestoreState(savedInstanceState: Bundle) {}

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arg ->

        }

        // Registered with this fragment as lifecycle owner, so the callback is enabled only while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }

        })
    }
}
