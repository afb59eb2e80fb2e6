/*
 * Abstract fragment base that turns a view model's LiveData events and action flow into loading,
 * long-loading, error and info dialogs, and shows an error dialog for messages from the shared app
 * message queue. onCreate can swallow back presses. onViewCreated then calls setupViews, starts
 * the LiveData observers and the two flow collectors, and finally runs the startup hooks, so
 * subclasses supply setupViews and the open hooks instead of overriding onCreate. One
 * LoadingDialogFragment and one LongLoadingDialogFragment are built with the fragment and reused
 * for every show and hide. The display helpers each log, build a dialog from resource ids or
 * strings and commit it to the parent fragment manager under the given tag.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.actions.UserAction
import app.config.ConfigStore
import app.dialog.ActionDialogFragment
import app.dialog.ConfirmationDialogFragment2
import app.dialog.ErrorDialog
import app.dialog.InfoDialog
import app.dialog.LoadingDialogFragment
import app.dialog.LongLoadingDialogFragment
import app.dialog.ToastResultDialog
import app.logging.Logger2
import app.storage.RateLimiterStore
import app.text.isValid
import app.util.getHtml
import app.util.toString
import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.common.AppMessage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * Base fragment that provides the common dialog helpers and observes the shared view model events.
 */
abstract class BaseDialogFragment(
    layoutRes: Int,
    private val cancelOnBackPress: Boolean
) : Fragment(layoutRes) {

    // region Infra
    private val appMessageQueue: AppMessageQueue by inject()

    // Single loading dialog lives as long as the Fragment
    private val uiSettings: LoadingDialogFragment = LoadingDialogFragment.createDescriptionFragment()

    private val appSetting: ConfigStore by inject()

    // Global managers provided by Koin
    private val logger = Logger2
    private val expireManager: RateLimiterStore by inject()
    /**
     * Built once with null title and description. setTitle and setDescription overwrite its text
     * before a show, so an event that carries no valid text shows the text left by an earlier one.
     */
    private val networkState: LongLoadingDialogFragment = LongLoadingDialogFragment.newMessageFragment(null, null)
    private val apiInterface: AktivoManager by inject()
    // endregion

    abstract val viewModel: BaseViewModel

    // region Lifecycle
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This hook runs in onCreate, before any view exists; onRestoreViewState is the later hook
        // for view state.
        savedInstanceState?.let { onRestoreState(it) }
        // Consumes back presses so they are not passed on to the activity
        val backPress = object : OnBackPressedCallback(true) {
            // The empty body means that while this enabled callback is registered it takes the
            // back press, so nothing closes or pops.
            override fun handleOnBackPressed() {}
        }
        // Registered only when cancelOnBackPress is false, and bound to this fragment as lifecycle
        // owner, so the dispatcher drops it when the fragment is destroyed.
        if(!cancelOnBackPress) {
            requireActivity().onBackPressedDispatcher.addCallback(this, backPress)
        }
    }

        /**
         * Order matters here: setupViews runs before the observers and collectors start, so their
         * handlers can touch the views. The fresh-start or restore hook runs last, once everything
         * is wired.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeEvents()
        setupCollector()
        onViewsReady()
        // A null bundle means first creation. Otherwise the saved bundle goes to
        // onRestoreViewState.
        if (savedInstanceState == null) onFreshStart() else onRestoreViewState(savedInstanceState)
    }

    /** Observes the view model's dialog and keyboard events with the view lifecycle. */
    private fun observeEvents() {
        // Skips when the shared loading dialog is already added or visible, so repeated events
        // never stack it. An invalid message keeps the previous description.
        viewModel.loadingEvent.observe(viewLifecycleOwner) { message ->
            if (uiSettings.isAdded || uiSettings.isVisible) return@observe
            if (isValid(message)) {
                uiSettings.setDescription(message)
            }
            // The "loading" tag is the one handle and DialogStateHandler look up to detect an
            // active loading dialog.
            uiSettings.show(parentFragmentManager.beginTransaction(), "loading")
        }
        viewModel.hideLoadingEvent.observe(viewLifecycleOwner) {
            try {
                // Any exception from dismiss is printed and swallowed, so a hide event cannot
                // break the observer.
                uiSettings.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Unlike the loading observer, this shows the long-loading dialog without checking
        // isAdded. A null component shows it with whatever text it already holds.
        viewModel.longLoadingEvent.observe(viewLifecycleOwner) { component ->
            component?.title?.let {
                if (isValid(it))
                    networkState.setTitle(it)
            }
            component?.description?.let {
                if (isValid(it))
                    networkState.setDescription(it)
            }
            networkState.show(parentFragmentManager.beginTransaction(), "loadingLongEvent")
        }
        viewModel.hideLongLoadingEvent.observe(viewLifecycleOwner) {
            try {
                networkState.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The event's message becomes the subtitle through toString, under fixed title,
        // description and button resources.
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            displayErrorDialog(
                title = getString(2132017866),
                description = getString(2132017865),
                subtitle = message.toString(),
                buttonText = getString(2132017406),
            )
        }
        viewModel.authenticationRequiredEvent.observe(viewLifecycleOwner) {
            // The negative action passed is empty, so neither button does anything beyond closing.
            displayAuthenticationRequiredDialog {}
        }
        viewModel.infoEvent.observe(viewLifecycleOwner) { message ->
            displayInfoDialogWithDefaults(description = message)
        }
        viewModel.hideKeyboardEvent.observe(viewLifecycleOwner) {
            hideKeyboard()
        }
    }

    /** Starts the coroutines that collect view model actions and app messages. */
    private fun setupCollector(){
        // Both launches use the view lifecycle scope, so both collectors are cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)     // Collected while at least STARTED
                .collect { handle(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the view drops below RESUMED and restarts
            // it on the next resume. Each resume therefore subscribes to the queue anew, and
            // messages are handled only while resumed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                appMessageQueue.subscribe().collect { appMessage ->
                    when (appMessage) {
                        AppMessage.SessionExpired -> {
                            // No close action is given here, whereas AppMessageCollector handles
                            // the same message with doLogOut on close.
                            showErrorDialog(
                                titleRes = 2132017866,
                                messageRes = 2132017899,
                                iconTint = null,
                                buttonRes = 2132017406,
                                onClose = null,
                                cancelable = true,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Suspends because the LongDialog branch waits. The action flow collector calls it one event
     * at a time, so a delay here holds back later events.
     */
    private suspend fun handle(event: BaseViewModel.ActionEvent) {
        when (event) {
            is BaseViewModel.ActionEvent.ShowLoadingDialog -> {
                try {
                    // Prevent duplicates if Host Fragment already owns a LoadingDialog
                    val active: Boolean =
                        parentFragmentManager.findFragmentByTag("loading")?.isAdded == true
                    // The lookup goes by tag, so a loading dialog added under "loading" by another
                    // fragment on the same manager also stops this one.
                    if (active) return
                    if (event.message.isNotEmpty() && isValid(event.message)) {
                        uiSettings.setDescription(event.message)
                    }
                    if (!uiSettings.isAdded && !uiSettings.isVisible) {
                        uiSettings.show(parentFragmentManager.beginTransaction(), "loading")
                    }
                } catch (e: IllegalStateException) {
                    // show commits a transaction, which throws IllegalStateException for example
                    // after state is saved. The exception is printed, then dismiss is tried, and
                    // its own failure is also swallowed.
                    e.printStackTrace()
                    try {
                        uiSettings.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            is BaseViewModel.ActionEvent.HideLoadingDialog -> {
                try {
                    uiSettings.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is BaseViewModel.ActionEvent.BottomSheet -> {}

            is BaseViewModel.ActionEvent.DialogDefault -> {
                // Only the description is set; title, button text and close action take the
                // defaults of displayInfoDialogWithDefaults. Event fields are resource ids
                // resolved through getString.
                displayInfoDialogWithDefaults(
                    description = getString(event.description),
                )
            }

            is BaseViewModel.ActionEvent.DialogCustom -> {
                displayInfoDialogWithDefaults(
                    title = getString(event.title),
                    description = getString(event.description),
                    buttonText = getString(event.buttonText),
                )
            }

            is BaseViewModel.ActionEvent.DialogCustomClick -> {
                displayInfoDialogWithDefaults(
                    description = getString(event.description),
                    buttonText = getString(event.buttonText),
                    onClose = event.callback,
                )
            }

            is BaseViewModel.ActionEvent.LongDialog -> {
                // Waits 100 ms, then dismisses the long-loading dialog. If that throws, it waits
                // 2000 ms and calls dismiss once more outside any try, so a second exception
                // leaves handle.
                delay(100)
                try {
                    networkState.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                    delay(2000)
                    networkState.dismiss()
                }
            }

            is BaseViewModel.ActionEvent.LongDialogWithMessage -> {
                // Same rules as the longLoadingEvent observer: a null or invalid title or
                // description keeps the earlier text.
                event.title?.let {
                    if (isValid(it))
                        networkState.setTitle(it)
                }
                event.description?.let {
                    if (isValid(it))
                        networkState.setDescription(it)
                }
                networkState.show(parentFragmentManager.beginTransaction(), "loadingLongEvent")
            }

            is BaseViewModel.ActionEvent.ShowCustomErrorState -> {
                // Every field comes from the event, including cancelable. No tag is passed, so the
                // duplicate check in showErrorDialog is not applied.
                showErrorDialog(
                    titleRes = event.title,
                    iconRes = event.icon,
                    subtitle = event.subtitle,
                    messageRes = event.description,
                    iconTint = null,
                    buttonRes = event.buttonText,
                    onClose = null,
                    cancelable = event.cancelable,
                )
            }

            is BaseViewModel.ActionEvent.ViewDialog -> {}

            is BaseViewModel.ActionEvent.InputDialog -> {}
        }
    }
    // endregion


    // region Startup
    open fun onFreshStart() {}
    /**
     * Hooks with empty defaults: subclasses override only what they need, but must implement
     * setupViews.
     */
    open fun onRestoreState(savedState: Bundle) {}
    open fun onRestoreViewState(savedState: Bundle) {}


    open fun onStarted() {}
    open fun onViewsReady() {}
    open fun onAction(action: UserAction) {}
    abstract fun setupViews()

// endregion

    // region UI helpers

fun showErrorDialog(
    @StringRes titleRes: Int,
    @DrawableRes iconRes: Int? = null,
    @StringRes messageRes: Int,
    subtitle: String? = null,
    iconTint: Int? = null,
    @StringRes buttonRes: Int,
    onClose: (() -> Unit)? = null,
    cancelable: Boolean? = true,
    tag: String = ""
) {
    // Logging happens first, even when the dialog is then skipped as a duplicate.
    val message = "displaying displayErrorDialog tag: $tag"
        logger.log(message)

    // With a non-empty tag, a fragment already under that tag in the parent manager prevents a
    // second dialog. The default tag skips this check.
    if (tag.isNotEmpty()) {
        val existingDialog = parentFragmentManager.findFragmentByTag(tag)
        if (existingDialog != null) {
            return
        }
    }
    // Resource ids for title, message and button are resolved to strings here, while iconRes and
    // iconTint pass through unchanged.
    val dialog = ErrorDialog.createDialog(
        getString(titleRes),
        iconRes,
        getString(messageRes),
        subtitle,
        iconTint,
        getString(buttonRes),
        onClose,
        cancelable
    )
    // The dialog is committed under tag, which is what a later findFragmentByTag check for the
    // same tag finds.
    dialog.show(parentFragmentManager.beginTransaction(), tag)
}


    fun showInfoDialog(
        @StringRes titleRes: Int? = null,
        @DrawableRes iconRes: Int? = null,
        @StringRes messageRes: Int,
        @StringRes buttonRes: Int,
        onClose: () -> Unit,
        tag: String,
        ) {
        val message = "displaying displayInfoDialog tag: $tag"
        logger.log(message)

        // Title, message and button are read through getHtml, so their resources may hold markup.
        // The subtitle slot is null.
        val dialog = InfoDialog.createWithDefaults(
            titleRes?.let { resources.getHtml(it) },
            iconRes,
            resources.getHtml(messageRes),
            null,
            buttonText = resources.getHtml(buttonRes),
            onClose = onClose,
        )

        dialog.show(parentFragmentManager.beginTransaction(), tag)
    }

    fun displayAuthenticationRequiredDialog(onNegative: () -> Unit) {
        // Here $tag is the fragment's own Fragment.tag, since this method takes no tag parameter.
        val message = "displaying displayAuthenticationRequiredDialog tag: $tag"
        logger.log(message)
        // The positive click does nothing; only the negative click runs onNegative.
        displayPositiveConfirmationDialog(
            title = 2132017840,
            message = 2132017900,
            positiveButtonText = 2132017436,
            negativeButtonText = 2132017463,
            onPositiveButtonClicked = {},
            onNegativeButtonClicked = { onNegative() },
        )
    }

    fun displayPositiveConfirmationDialog(
        title: Int? ,
        message: Int? ,
        positiveButtonText: Int,
        negativeButtonText: Int,
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: () -> Unit,
        tag: String = ""
    ) {
        val messagez = "displaying displayPositiveConfirmationDialog tag: $tag"
        logger.log(messagez)
        // Differs from displayConfirmationDialog only in passing a fixed drawable id for the
        // positive button.
        val dialog = ConfirmationDialogFragment2.create(
            title = title.toString(context),
            description = message.toString(context),
            positiveButtonText = getString(positiveButtonText),
            negativeButtonText = getString(negativeButtonText),
            positiveButtonDrawable = 2131099924,
            onPositiveButtonClicked = onPositiveButtonClicked,
            onNegativeButtonClicked = onNegativeButtonClicked
        )

        dialog.show(parentFragmentManager.beginTransaction(), tag)
    }

    fun displayConfirmationDialog(
        title: Int?,
        content: Int?,
        positiveButtonText: Int,
        negativeButtonText: Int,
        onPositiveButtonClicked: () -> Unit,
        onNegativeButtonClicked: () -> Unit,
        tag: String = ""    ) {
        val message = "displaying displayConfirmationDialog tag: $tag"
        logger.log(message)

        // The nullable title and content go through app.util's toString with the context, while
        // both button texts must be ids that getString can resolve.
        val dialog = ConfirmationDialogFragment2.create(
            title = title.toString(context),
            description = content.toString(context),
            positiveButtonText = getString(positiveButtonText),
            negativeButtonText = getString(negativeButtonText),
            positiveButtonDrawable = null,
            onPositiveButtonClicked = onPositiveButtonClicked,
            onNegativeButtonClicked = onNegativeButtonClicked
        )

        dialog.show(parentFragmentManager.beginTransaction(), tag)
    }

    fun displayActionDialog(
        @DrawableRes icon: Int?,
        @StringRes message: Int,
        @StyleRes textAppearance: Int?,
        tag: String = ""
    ) {
        val logMessage = "displaying displayActionDialog tag: $tag"
        logger.log(logMessage)
        // Only the message is resolved to a string; icon and textAppearance are passed on as
        // given.
        val dialog = ActionDialogFragment.create(
            icon,
            getString(message),
            textAppearance
        )
        dialog.show(parentFragmentManager.beginTransaction(), tag)
    }

    /**
     * Takes ready strings rather than ids. The default buttonText is read with getString at each
     * call, so the fragment must be attached when a caller relies on it.
     */
    fun displayErrorDialog(
        title: String? = "",
        @DrawableRes icon: Int? = null,
        description: String = "",
        subtitle: String? = null,
        iconTint: Int? = null,
        buttonText: String = getString(2132017406),
        onClose: () -> Unit = {},
        cancelable: Boolean? = true,
        tag: String = "",
    ) {
        val messgea = "displaying displayErrorDialog tag: $tag"
        logger.log(messgea)

        // Same duplicate rule as showErrorDialog: only a non-empty tag that is already present
        // stops the dialog.
        if (tag.isNotEmpty()) {
            val existingDialog = parentFragmentManager.findFragmentByTag(tag)
            if (existingDialog != null) {
                return
            }
        }

        val dialog = ErrorDialog.createDialog(title, icon, description, subtitle, iconTint, buttonText, onClose, cancelable)
        dialog.show(parentFragmentManager.beginTransaction(), tag)
    }

    /**
     * description is a CharSequence, so styled text can be passed in as is.
     */
    fun displayInfoDialogWithDefaults(
        title: String = "",
        @DrawableRes icon: Int? = null,
        description: CharSequence,
        subtitle: String? = null,
        buttonText: String = getString(2132017406),
        onClose: () -> Unit = {},
        tag: String = "",
    ) {
        val message = "displaying displayInfoDialog tag: $tag"
        logger.log(message)

        val dialog = InfoDialog.createWithDefaults(
            title,
            icon,
            description,
            subtitle,
            buttonText = buttonText,
            onClose = onClose,
        )

        dialog.show(parentFragmentManager.beginTransaction(), tag)
    }

    fun displayToastResultDialog(
        @StringRes title: Int,
        @DrawableRes iconRes: Int,
        @StringRes subtitle: Int? = null,
        @StringRes buttonRes: Int,
        onClose: () -> Unit,
        tag: String = "",
    ) {
        val message = "displaying displayToastResultDialog tag: $tag"
        logger.log(message)

        // Unlike the other fields, buttonRes is handed on as a raw id, and subtitle is resolved
        // only when it is given.
        val dialog = ToastResultDialog.create(
            getString(title),
            iconRes,
            subtitle?.let { getString(it) },
            buttonRes,
            onClose
        )

        dialog.show(parentFragmentManager.beginTransaction(), tag)
    }

    /**
     * Hides the soft keyboard for the view that currently has focus.
     */
    fun hideKeyboard() {
        // Does nothing when detached or when no view has focus. Flag 0 requests hiding with no
        // extra conditions.
        activity?.let { activity ->
            val view = activity.currentFocus
            if (view != null) {
                val imm =
                    requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    fun getCurrentLocale(): Locale{
        val locales = AppCompatDelegate.getApplicationLocales()
        // Uses the first app-wide locale set through AppCompatDelegate. An empty list gives null
        // from index 0, which falls back to Locale("en").
        return locales[0] ?: Locale("en")
    }
    // endregion

}
