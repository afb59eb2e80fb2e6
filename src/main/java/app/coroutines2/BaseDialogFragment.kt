/*
 * Binds a BaseViewModel to a screen. Its LiveData and flows drive generic error dialogs, the
 * action bar title and subtitle, keyboard hiding, loading-dialog dismissal and NavigationAction
 * delivery to onAction, and a set of helpers build and show dialogs on the parent fragment
 * manager, each logging through CrashLogger first. onCreate is final: it hands any saved Bundle to
 * onRestoreState and, unless backHandled is true, registers a callback that swallows back presses.
 * onViewCreated runs setupViews, then registers every observer and the coroutine collectors for
 * actionFlow and the app message queue, then onViewReady, and finally onFreshStart or
 * onStateRestored. Subclasses supply viewModel and setupViews and override only the hooks they
 * need.
 */
package app.coroutines2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.NavigationAction
import app.dialog2.ActionDialogFragment
import app.dialog2.ActionPair
import app.dialog2.ConfirmationDialogFragment2
import app.dialog2.ErrorDialog
import app.dialog2.InfoDialog
import app.dialog2.LoadingDialogFragment
import app.dialog2.LongLoadingDialogFragment
import app.dialog2.ToastResultDialog
import app.monitoring.CrashLogger
import app.net.CryptoNetUtils
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.common.AppMessage
import com.galvara.healthcare.R
import app.ui.components.DismissHandler
import org.koin.android.ext.android.inject
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * layoutId goes to the Fragment constructor, which inflates it as the view; backHandled true
 * leaves back presses to the host, false makes onCreate swallow them.
 */
abstract class BaseDialogFragment(
    @LayoutRes layoutId: Int,
    private val backHandled: Boolean
) : Fragment(layoutId) {

    /**
     * Read in onViewCreated to register observers, so it must be usable by the time the view is
     * created.
     */
    abstract val viewModel: BaseViewModel
    /**
     * Called first in onViewCreated, before observers, collectors and hooks, so views exist before
     * any of them touch the UI.
     */
    abstract fun setupViews()

    private val logger = CrashLogger

    /**
     * Runs at the end of onViewCreated only when savedInstanceState is null; onStateRestored runs
     * otherwise, never both.
     */
    open fun onFreshStart() {}

    /**
     * Runs after every observer and collector is set up and before onFreshStart or
     * onStateRestored.
     */
    open fun onViewReady() {}

    open fun onStateRestored(savedInstanceState: Bundle) {}

    /**
     * Receives NavigationAction values from both completionEvent and actionFlow; the default does
     * nothing.
     */
    open fun onAction(action: NavigationAction) {}

    open fun onPostCreate() {}

    /**
     * Called from onCreate before the view exists and before the back callback is registered; a
     * fresh start with no Bundle never reaches it.
     */
    open fun onRestoreState(savedInstanceState: Bundle) {}

    /**
     * Closes this screen the way a DialogFragment that shows no dialog closes: the fragment is
     * removed from its manager. (The base stays a plain Fragment: the home tabs are its
     * subclasses, and a ViewPager2 page added without a container would show as a dialog.)
     */
    fun dismiss() {
        // commit() is asynchronous, so the fragment is still attached right after this returns,
        // and it throws IllegalStateException if called after the state is saved.
        parentFragmentManager.beginTransaction().setReorderingAllowed(true).remove(this).commit()
    }

    /**
     * The three lazies use DependencyProvider indices 0, 1 and 2. appMessageQueue's value is used as
     * AppMessageQueue in onViewCreated, so index 0 must yield that type. SYNCHRONIZED means it is
     * created once even under concurrent first access.
     */
    val appMessageQueue: Lazy<AppMessageQueue> = inject()
    /**
     * Created with the fragment and reused, so every show and dismiss, here and through
     * loadingDialog, acts on this one instance.
     */
    private val loadingDialogFragment: LoadingDialogFragment = LoadingDialogFragment.newBody()
    private val longLoadingDialogFragment: LongLoadingDialogFragment = LongLoadingDialogFragment.newTitle(null, null)
    val loadingDialog get() = loadingDialogFragment

    /**
     * Shows an error dialog with a single button. Calls provided retryCallback when clicked.
     */
    fun showErrorDialog(
        title: String = "",
        @DrawableRes icon: Int? = null,
        description: String = "",
        additionalInfo: String? = null,
        buttonText: String = getString(R.string.ok),
        retryCallback: (() -> Unit)? = {},
        dialogTag: String = "",
        isCancelable: Boolean = true,
    ) {
        // Logging comes before the duplicate check, so skipped calls are logged too.
        logger.log("displaying displayErrorDialog tag: $dialogTag")
        // With the default empty tag the check is skipped and every call adds another dialog.
        if (dialogTag.isNotEmpty() && parentFragmentManager.findFragmentByTag(dialogTag) != null) {
            return // Dialog already showing
        }
        // A null retryCallback passes null to the dialog, while the default empty lambda still
        // yields a DismissHandler.
        ErrorDialog(
            title, icon, description, additionalInfo, null, buttonText,
            retryCallback?.let { DismissHandler(it, 0) }, isCancelable, null
        ).show(parentFragmentManager.beginTransaction(), dialogTag)
    }

    /**
     * Displays error dialog built from string resources; skipped when a dialog with the tag is already shown
     */
    fun showErrorDialog(
        @StringRes title: Int,
        @DrawableRes icon: Int? = null,
        @StringRes description: Int,
        additionalInfo: String? = null,
        @ColorRes tintColor: Int? = null,
        @StringRes buttonText: Int,
        retryCallback: (() -> Unit)? = null,
        isCancelable: Boolean? = true,
        tag: String = "",
    ) {
        logger.log("displaying displayErrorDialog tag: $tag")
        if (tag.isNotEmpty() && parentFragmentManager.findFragmentByTag(tag) != null) {
            return // Dialog already showing
        }
        // Resource ids are resolved here with getString, so an unknown id throws
        // Resources.NotFoundException before anything is shown.
        ErrorDialog(
            getString(title), icon, getString(description), additionalInfo, tintColor, getString(buttonText),
            retryCallback?.let { DismissHandler(it, 0) }, isCancelable, null
        ).show(parentFragmentManager.beginTransaction(), tag)
    }


    /**
     * Simply shows action message with additional textAppearance parameter
     */
    fun showActionDialog(
        @DrawableRes icon: Int?,
        @StringRes description: Int,
        @StyleRes textAppearance: Int?,
    ) {
        // Shown with an empty tag and no duplicate check, so repeated calls stack dialogs.
        logger.log("displaying displayActionDialog tag: ")
        ActionDialogFragment(icon, getString(description), textAppearance)
            .show(parentFragmentManager.beginTransaction(), "")
    }


    fun showInfoDialog(
        @StringRes title: Int? = null,
        @DrawableRes icon: Int? = null,
        @StringRes description: Int,
        @StringRes buttonText: Int,
        retryCallback: (() -> Unit)? = null,
        dialogTag: String,
    ) {
        logger.log("displaying displayInfoDialog tag: $dialogTag")
        // Title, description and button text each go through CryptoNetUtils.getHtml, a null title
        // stays null, and no tag check is made before showing.
        InfoDialog(
            title?.let {
                CryptoNetUtils.getHtml(
                    resources,
                    it
                )
            },
            icon,
            CryptoNetUtils.getHtml(resources, description),
            null,
            CryptoNetUtils.getHtml(
                resources,
                buttonText
            ),
            retryCallback?.let { DismissHandler(it, 0) },
            false,
            null,
            null
        ).show(
            parentFragmentManager.beginTransaction(),
            dialogTag
        )
    }

    fun showInfoDialog(
        title: String = "",
        description: CharSequence,
        buttonText: String = getString(R.string.ok),
        retryCallback: (() -> Unit)? = {},
        dialogTag: String = "",
    ) {
        logger.log("displaying displayInfoDialog tag: $dialogTag")
        // Unlike the resource overload, texts go to the dialog as given, without getHtml.
        InfoDialog(
            title,
            null,
            description,
            null,
            buttonText,
            retryCallback?.let { DismissHandler(it, 0) },
            false,
            null,
            null
        ).show(
            parentFragmentManager.beginTransaction(),
            dialogTag
        )
    }

    /**
     * Shows option message with two buttons, texts taken from string resources
     */
    fun showConfirmationDialog(
        @StringRes title: Int?,
        @StringRes description: Int?,
        @StringRes primaryBtnText: Int,
        @StringRes secondaryBtnText: Int,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?,
        dialogTag: String = "",
    ) {
        logger.log("displaying displayConfirmationDialog tag: $dialogTag")
        // ActionPair carries both callbacks; the null colour argument and the caller's tag are the
        // only differences from showPositiveConfirmationDialog.
        ConfirmationDialogFragment2(
            CryptoNetUtils.getStringResource(title, context),
            CryptoNetUtils.getStringResource(description, context),
            getString(primaryBtnText),
            getString(secondaryBtnText),
            null,
            ActionPair(primaryAction, secondaryAction)
        ).show(
            parentFragmentManager.beginTransaction(),
            dialogTag
        )
    }

    fun showConfirmationDialog(
        title: String,
        description: String,
        primaryBtnText: String,
        secondaryBtnText: String,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?,
        dialogTag: String,
    ) {
        logger.log("displaying displayConfirmationDialog tag: $dialogTag")
        ConfirmationDialogFragment2(
            title,
            description,
            primaryBtnText,
            secondaryBtnText,
            null,
            ActionPair(primaryAction, secondaryAction)
        ).show(
            parentFragmentManager.beginTransaction(),
            dialogTag
        )
    }

    fun showPositiveConfirmationDialog(
        @StringRes title: Int?,
        @StringRes description: Int?,
        @StringRes primaryBtnText: Int,
        @StringRes secondaryBtnText: Int,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)? = null,
    ) {
        logger.log("displaying displayPositiveConfirmationDialog tag: ")
        // Same as the resource showConfirmationDialog, but with R.color.primary_color as the
        // colour argument and always an empty tag.
        ConfirmationDialogFragment2(
            CryptoNetUtils.getStringResource(title, context),
            CryptoNetUtils.getStringResource(description, context),
            getString(primaryBtnText),
            getString(secondaryBtnText),
            R.color.primary_color,
            ActionPair(primaryAction, secondaryAction)
        ).show(
            parentFragmentManager.beginTransaction(),
            ""
        )
    }

    fun showToastResultDialog(
        @StringRes title: Int,
        @ColorRes titleColor: Int,
        @StringRes message: Int?,
        @DrawableRes icon: Int,
        dismissCallback: (() -> Unit)?,
        dialogTag: String = "",
    ) {
        logger.log("displaying displayToastResultDialog tag: $dialogTag")
        // A null dismissCallback becomes an empty lambda, so the dialog always receives a
        // callback; a null message id stays null.
        ToastResultDialog(
            getString(title),
            titleColor,
            message?.let { getString(it) },
            icon,
            dismissCallback ?: {}
        ).show(parentFragmentManager.beginTransaction(), dialogTag)
    }





    fun hideKeyboard() {
        // Does nothing when the activity is gone or no view has focus, because the window token
        // comes from the focused view.
        activity?.currentFocus?.let {
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun getAppLocale(): Locale {
        // getApplicationLocales() is empty when no app locale is set, so get(0) returns null and
        // English is used.
        return AppCompatDelegate.getApplicationLocales().get(0) ?: Locale("en")
    }


    /**
     * Final, so subclasses cannot replace this setup; they get the saved state through
     * onRestoreState instead.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        savedInstanceState?.let { onRestoreState(it) }

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed while this fragment is shown
            }
        }
        // With this fragment as owner the callback is active only while the fragment is at least
        // STARTED and is removed on destroy; while active it takes back presses ahead of callbacks
        // added earlier.
        if (!backHandled) requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Empty strings are ignored; any other message becomes the additionalInfo of a generic
        // error dialog shown with an empty tag, so repeats are not suppressed.
        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage.isNotEmpty()) {
                showErrorDialog(
                    title = getString(R.string.whoops),
                    description = getString(R.string.something_went_wrong),
                    additionalInfo = errorMessage,
                    buttonText = getString(R.string.ok)
                )
            }
        }

        // These are SingleLiveEvents, so one-shot events are not replayed when the view is
        // recreated. The view models post loadingEndedEvent when a load ends (hideLoading), which
        // closes the loading dialog if one is up.
        viewModel.loadingEndedEvent.observe(viewLifecycleOwner) {
            // isAdded skips a dialog that was never shown; dismissAllowingStateLoss avoids an
            // exception when the state is already saved.
            if (loadingDialog.isAdded) loadingDialog.dismissAllowingStateLoss()
        }

        // Values that are not a NavigationAction are dropped.
        viewModel.completionEvent.observe(viewLifecycleOwner) {
            (it as? NavigationAction)?.let { safeState ->
                onAction(safeState)
            }
        }

        // Null values leave the action bar untouched.
        viewModel.subtitleText.observe(viewLifecycleOwner) {
            it?.let { subtitle ->
                (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
            }
        }

        viewModel.titleText.observe(viewLifecycleOwner) {
            it?.let { title ->
                (activity as? AppCompatActivity)?.supportActionBar?.title = title
            }
        }

        // Any non-null value hides the keyboard; the value itself is not used.
        viewModel.doneEvent.observe(viewLifecycleOwner) {
            it?.let {
                hideKeyboard()
            }
        }

        // bodyText writes the same title as titleText, and footerText the same subtitle as
        // subtitleText, so whichever emits last is shown.
        viewModel.bodyText.observe(viewLifecycleOwner) {
            it?.let {
                (activity as? AppCompatActivity)?.supportActionBar?.title = it
            }
        }

        viewModel.footerText.observe(viewLifecycleOwner) {
            it?.let {
                (activity as? AppCompatActivity)?.supportActionBar?.subtitle = it
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
            // stops below it; the launch itself is cancelled with the view.
            viewModel.actionFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { onAction(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts a fresh subscribe() collection each time the view resumes and cancels it on
            // pause, so the dialog only appears on a resumed screen.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                appMessageQueue.value.subscribe().collect { message ->
                    when (message) {
                        // Resolves to the resource overload, whose empty tag means no duplicate
                        // check; other message kinds fall through the when and are ignored.
                        AppMessage.SessionExpired -> showErrorDialog(
                            title = R.string.whoops,
                            description = R.string.session_expired_message,
                            buttonText = R.string.ok
                        )
                    }
                }
            }
        }

        // Subclass hooks come last, so they run with views, observers and collectors already in
        // place.
        onViewReady()

        // A null Bundle means a first creation rather than recreation after a configuration change
        // or process death.
        if (savedInstanceState == null) {
            onFreshStart()
        } else {
            onStateRestored(savedInstanceState)
        }
    }

}
