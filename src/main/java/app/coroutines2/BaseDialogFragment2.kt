package app.coroutines2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.R
import app.core.NavigationAction
import app.dialog2.LoadingDialogFragment
import app.dialog2.LongLoadingDialogFragment
import logging.Logger
import app.dialog2.ActionPair
import app.dialog2.ConfirmationDialogFragment2
import app.dialog2.ErrorDialog
import app.ui.components.DismissHandler
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.common.AppMessage
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Base class for all dialog fragments in the application.
 * Provides common functionality such as lifecycle observation, back press handling,
 * and centralized error handling via ViewModel.
 *
 * @param layoutId The layout resource ID for the dialog's view
 */
abstract class BaseDialogFragment2(layoutId: Int) : DialogFragment(layoutId) {

    //<editor-fold desc="Fields">
    private val logger = Logger
    /**
     * Both are built when the fragment instance is constructed, before any lifecycle callback
     * runs.
     */
    val loadingDialog: LoadingDialogFragment = LoadingDialogFragment.newBody("")
    val longLoadingDialog: LongLoadingDialogFragment = LongLoadingDialogFragment.newTitle(null, null)
    /**
     * Koin resolves this lazily, on first access, which happens when the message collector starts
     * in onViewCreated.
     */
    private val appMessageQueue by inject<AppMessageQueue>()
    //</editor-fold>

    //<editor-fold desc="ViewModel Setup">
    /**
     * Provides the ViewModel instance for this dialog.
     * Implementations should return their specific ViewModel here.
     *
     * @return BaseViewModel instance
     */
    abstract fun getViewModel(): BaseViewModel
    //</editor-fold>

    //<editor-fold desc="Lifecycle">
    /**
     * Called when the fragment is created.
     * Reads the arguments and registers back press handling.
     *
     * @param savedInstanceState Previously saved instance state
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }

        // Handle back press - only dismiss if cancelable
        val callback = object : OnBackPressedCallback(true) {
            // The callback is tied to this fragment's lifecycle, so it only receives presses while
            // the fragment is at least started, and it is removed on destroy.
            override fun handleOnBackPressed() {
                // A press is consumed even when not cancelable, so the activity never sees it
                // while this dialog is active.
                if (isCancelable) dismiss()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Creates the dialog instance.
     * Applies fullscreen theme to the dialog.
     *
     * @param savedInstanceState Previously saved instance state
     * @return Configured Dialog instance
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout passed to the constructor still becomes the content view of this fullscreen
        // dialog.
        return Dialog(requireContext(), R.style.DialogStyle_Fullscreen)
    }

    /**
     * Called after the view has been created.
     * Sets up observers and collectors of the ViewModel.
     *
     * @param view The fragment's root view
     * @param savedInstanceState Previously saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subclass observers are attached before the base observers and before onViewReady.
        setupObservers()

        // Observe error messages from the ViewModel
        getViewModel().errorMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                // An empty value is how clearErrorMessage and launchWithMessage reset the event,
                // so it must not open a blank dialog. The fixed tag drops new messages while one
                // "otherError" dialog is still attached.
                displayErrorDialogWithDefaults(description = message, tag = "otherError")
            }
        }

        // The view models post loadingEndedEvent when a load ends (hideLoading), which closes the loading
        // dialog if one is up.
        getViewModel().loadingEndedEvent.observe(viewLifecycleOwner) {
            if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
        }
        // Only completionEvent dismisses the dialog; doneEvent is not observed here.
        getViewModel().completionEvent.observe(viewLifecycleOwner) { dismiss() }
        // An empty tag skips de-duplication, so every value opens another dialog.
        getViewModel().subtitleText.observe(viewLifecycleOwner) { displayErrorDialogWithDefaults(description = it) }
        getViewModel().titleText.observe(viewLifecycleOwner) { dialog?.setTitle(it) }
        // Collect navigation actions from the ViewModel
        lifecycleScope.launch {
            // Collection stops below STARTED. Actions sent meanwhile stay in the channel buffer
            // and arrive on restart.
            getViewModel().actionFlow
                .flowWithLifecycle(lifecycle)
                .collect { onAction(it) }
        }
        // Collect app-wide messages and show the session expired dialog
        lifecycleScope.launch {
            // This runs on the fragment's scope, not the view's, and collection stops below
            // STARTED. It lasts until the fragment is destroyed.
            appMessageQueue.subscribe()
                .flowWithLifecycle(lifecycle)
                .collect { message ->
                if (message == AppMessage.SessionExpired) {
                    // The fixed tag means a repeated SessionExpired is ignored while this dialog
                    // is still attached.
                    displayErrorDialog(
                        title = R.string.general_error_title,
                        description = R.string.session_expired_message,
                        buttonText = R.string.button_default,
                        buttonClick = { getViewModel().logout() },
                        tag = "DIALOG_SESSION_EXPIRED"
                    )
                }
            }
        }
        // Runs after every base observer and collector is registered, and before state restore.
        onViewReady()

        // The bundle is null on first creation, so restore only runs on recreation.
        savedInstanceState?.let {
            onRestoreState(it)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Observers">
    /**
     * Sets up any dialog-specific LiveData/Flow observers.
     * Called during onViewCreated.
     */
    abstract fun setupObservers()
    //</editor-fold>

    //<editor-fold desc="State Management">
    /**
     * Called when view is ready and state can be initialized.
     * Override to perform additional setup after observers are set up.
     */
    protected open fun onViewReady() { }

    /**
     * Restores any saved instance state.
     * Override to restore specific state values.
     *
     * @param savedInstanceState The saved state bundle
     */
    protected open fun onRestoreState(savedInstanceState: Bundle) { }

    /**
     * Handles navigation actions from the ViewModel.
     * Override to handle specific navigation actions.
     *
     * @param action The NavigationAction to handle
     */
    protected open fun onAction(action: NavigationAction) { }
    //</editor-fold>

    //<editor-fold desc="Error & Confirmation Dialogs">
    /**
     * Displays a simple confirmation dialog.
     *
     * @param title Optional title
     * @param description Optional description
     * @param primaryText Text for the positive action button
     * @param secondaryText Text for the negative action button
     * @param onPositiveClick Lambda triggered when the positive button is clicked
     * @param onNegativeClick Lambda triggered when the negative button is clicked
     */
    fun displayConfirmationDialog(
        @StringRes title: Int?,
        @StringRes description: Int?,
        @StringRes primaryText: Int,
        @StringRes secondaryText: Int,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit
    ) {
        // With an empty tag, confirmation dialogs are never de-duplicated and can stack.
        val tag = ""
        logger.d("displaying displayConfirmationDialog tag: $tag")
        // show() with a transaction commits it itself and uses the parent fragment manager.
        ConfirmationDialogFragment2(
            app.net.CryptoNetUtils.getStringResource(title, context),
            app.net.CryptoNetUtils.getStringResource(description, context),
            getString(primaryText),
            getString(secondaryText),
            null,
            ActionPair(onPositiveClick,
            onNegativeClick)
        ).show(parentFragmentManager.beginTransaction(), tag)
    }

    /**
     * Displays a standard error dialog ensuring only 1 instance is shown at a time.
     *
     * @param title Title resource ID
     * @param description Description resource ID
     * @param secondaryRequested Optional secondary text
     * @param buttonText button text resource ID
     * @param buttonClick button click callback
     * @param tag Optional tag to identify the dialog
     */
    fun displayErrorDialog(
        @StringRes title: Int,
        @StringRes description: Int,
        secondaryRequested: String? = null,
        buttonText: Int,
        buttonClick: () -> Unit,
        tag: String = ""
    ) {
        logger.d("displaying displayErrorDialog tag: $tag")
        // Tagged dialogs appear at most once while a fragment with that tag exists. An empty tag
        // skips the check entirely.
        if (tag.isNotEmpty() && parentFragmentManager.findFragmentByTag(tag) != null) return

        ErrorDialog(
            getString(title),
            null,
            getString(description),
            secondaryRequested,
            null,
            getString(buttonText),
            DismissHandler(buttonClick, 16),
            true, null
        ).show(parentFragmentManager.beginTransaction(), tag)
    }

    /**
     * Displays a standard error dialog for direct string messages.
     *
     * @param title Title string
     * @param description Description string
     * @param secondaryRequested Optional secondary text
     * @param buttonText button text string
     * @param buttonCallback button click callback
     * @param tag Optional tag to identify the dialog
     */
    fun displayErrorDialogWithDefaults(
        title: String = "",
        description: String = "",
        secondaryRequested: String? = null,
        buttonText: String = getString(R.string.button_default),
        buttonCallback: () -> Unit = {},
        tag: String = ""
    ) {
        logger.d("displaying displayErrorDialog tag: $tag")
        // Same rule as displayErrorDialog: a non-empty tag blocks a duplicate, and an empty one
        // allows stacking.
        if (tag.isNotEmpty() && parentFragmentManager.findFragmentByTag(tag) != null) return

        // Strings are passed unchanged, so the default title is empty.
        ErrorDialog(
            title,
            null,
            description,
            secondaryRequested,
            null,
            buttonText,
            DismissHandler(buttonCallback, 16),
            true, null
        ).show(parentFragmentManager.beginTransaction(), tag)
    }
    //</editor-fold>

}
