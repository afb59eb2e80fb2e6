/*
 * Base activity that builds its view, runs subclass hooks in a fixed order, and connects a
 * BaseViewModel's streams to one shared loading dialog and to onAction. onCreate sets the content
 * view and passes intent extras to onIntentExtras. It then calls onPreObserve and
 * onSetupListeners, attaches LiveData observers and flow collectors, calls onSetupComplete, and
 * calls init only on a fresh start. A non-null value on any of the four LiveData streams hides the
 * loading dialog, while LoadState.Loading actions on actionFlow show or hide it. The other methods
 * build error, info, confirmation and custom dialogs from string resources or plain strings and
 * commit them through supportFragmentManager.
 */
package app.base

import com.weldalia.elrotra.R

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.UnexpectedErrorDialog
import app.dialog2.ActionPair
import app.dialog2.ConfirmationDialogFragment2
import app.dialog2.ErrorDialog
import app.dialog2.InfoDialog
import app.dialog2.LoadingDialogFragment
import app.net.CryptoNetUtils
import app.storage.RateLimiterStore
import app.monitoring.CrashLogger
import app.core.NavigationAction
import app.coroutines2.BaseViewModel
import app.ui.components.DismissHandler
import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.common.AppMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Locale

abstract class BaseActivity2: AppCompatActivity() {

    /**
     * Called first in onCreate, before any hook, so subclasses can bind their views here and use
     * them in every later hook.
     */
    abstract fun createContentView(): View
    /**
     * Called once for each stream subscribed in onCreate, so it must return the same view model
     * every time or the streams would be observed on different instances.
     */
    abstract fun provideViewModel(): BaseViewModel

    /**
     * Runs only when the launching intent carries extras.
     */
    protected open fun onIntentExtras(bundle: Bundle){ }
    protected open fun onSetupComplete(){ }
    protected open fun onPreObserve(){ }

    protected open fun onSetupListeners(){ }

    open fun onAction(action: NavigationAction){ }
    protected open fun init(){ }

    /**
     * Created along with the activity instance and shared by showLoading and hideLoading, which
     * also check for any other fragment tagged "loading".
     */
    val loadingDialog = LoadingDialogFragment.newBody()
    /**
     * Koin resolves these injected fields lazily, on first access.
     */
    val messageQueue: AppMessageQueue by inject()
    private val rateLimiterStore: RateLimiterStore by inject()
    val logger = CrashLogger
    val aktivoManager: AktivoManager by inject()

    fun getCurrentLocale(): Locale {
        val localListCompat: LocaleListCompat = AppCompatDelegate.getApplicationLocales()
        // The application locale list is empty when no per-app locale has been set; index 0 then
        // yields null, so an empty list returns Locale("en").
        localListCompat[0]?.let { return it }
        return Locale("en")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createContentView())

        intent?.extras?.let {
           onIntentExtras(it)
        }
        onPreObserve()
        onSetupListeners()

        // Each of these four observers only hides the loading dialog; null values are skipped.
        provideViewModel().errorMessage.observe(this, { string ->
            string ?: return@observe
            hideLoading()
        })

        provideViewModel().doneEvent.observe(this, { string ->
            string ?: return@observe
            hideLoading()
        })

        provideViewModel().bodyText.observe(this, { message ->
            message ?: return@observe
            hideLoading()
        })

        provideViewModel().footerText.observe(this, { message ->
            message ?: return@observe
            hideLoading()

        })

        // flowWithLifecycle collects only while the activity is at least STARTED and restarts
        // collection when it gets there again, so actions are handled only while the UI is
        // visible.
        lifecycleScope.launch {
            provideViewModel()
                .actionFlow
                .flowWithLifecycle(lifecycle)
                .collect(FlowCollector { action ->
                if (action is LoadState.Loading) {
                    if(action.isLoading){
                        showLoading(action.message)
                    }else{
                        hideLoading()
                    }
                } else {
                    onAction(action)
                }
            })
        }

        lifecycleScope.launch {
            // repeatOnLifecycle cancels this subscription on pause and starts a new one on each
            // resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED){
                messageQueue.subscribe().collect(FlowCollector { dialogMessage ->
                    when (dialogMessage) {
                        AppMessage.SessionExpired -> {
                        }
                    }
                })
            }
        }
        onSetupComplete()
        // A non-null bundle means the activity is being recreated, for example after rotation, so
        // init runs only on the first creation.
        if(savedInstanceState == null){
            init()
        }
    }


    open fun displayErrorDialog(
        @StringRes title: Int,
        @StringRes message: Int,
        subTitle: String? = null,
        @StringRes positiveButtonText: Int,
        callback: () -> Unit,
        tag: String = "",

        ) {

        logger.log("displaying displayErrorDialog tag: $tag")
        // A non-empty tag that already names a fragment means the same dialog is up, so nothing is
        // added; an empty tag turns this check off.
        if(tag.isNotEmpty() && supportFragmentManager.findFragmentByTag(tag) != null){
            return
        }

        // Resource IDs are resolved here, and an unknown ID makes getString throw before any
        // dialog is built.
        val titleText = getString(title)
        val messageText = getString(message)
        val positiveText = getString(positiveButtonText)

        val dialog = ErrorDialog(
            titleText,
            null,
            messageText,
            subTitle,

            null,
            positiveText,
            DismissHandler(callback, 0),
            true,
            null
        )

        // show adds and commits the dialog under this tag, which is the tag the check above looks
        // up on the next call.
        dialog.show(supportFragmentManager.beginTransaction(), tag)
    }

    /**
     * Takes ready-made strings instead of resource IDs and shows the dialog under an empty tag.
     */
    fun displayErrorMessageDialog(
        title: String = "",
        message: String,
        positiveButtonText: String,
        callback: () -> Unit = {},
        ) {

        logger.log("displaying displayErrorDialog tag: ${""}")
        if("".isNotEmpty() && supportFragmentManager.findFragmentByTag("") != null){
            return
        }

        val dialog = ErrorDialog(
            title,
            null,
            message,
            null,
            null,
            positiveButtonText,
            DismissHandler(callback, 0),
            true,
            null
        )

        dialog.show(supportFragmentManager.beginTransaction(), "")
    }

    fun displayInfoDialog(
        @StringRes message: Int,
        @StringRes positiveButtonText: Int,
        callback: DismissHandler?=null,
        tag: String,
        @StringRes title: Int? = null
    ) {
        logger.log("displaying displayInfoDialog tag: $tag")

        // Title, message and button text each pass through CryptoNetUtils.getHtml with the
        // activity's resources; a null title stays null and is not resolved.
        InfoDialog(
            title?.let { CryptoNetUtils.getHtml(resources, it) },
            null,
            CryptoNetUtils.getHtml(resources, message),
            null,
            CryptoNetUtils.getHtml(resources, positiveButtonText),
            callback,
            false,
            null,
            null
        ).show(supportFragmentManager.beginTransaction(), tag)

    }

    fun displayAuthenticationRequiredDialog(callback: () -> Unit) {
        logger.log("displaying displayAuthenticationRequiredDialog")
         val title = R.string.authentication_required_dialog_title
        val description = R.string.authentication_required_dialog_description
        val negativeCb: () -> Unit = {}
        // Sign-in runs the caller's callback, and cancel does nothing.
        val positiveCb = { callback() }

        logger.log("displaying displayPositiveConfirmationDialog tag: ${""}")

        val dialog = ConfirmationDialogFragment2(
            CryptoNetUtils.getStringResource(title, this),
            CryptoNetUtils.getStringResource(description, this),
            getString(R.string.sign_in),
             getString(R.string.cancel),

            // This dialog's fifth value tints its second button with a colour; it shows no icon.
            null,
            ActionPair(positiveCb, negativeCb),
        )

        dialog.show(supportFragmentManager.beginTransaction(), "")
    }

    open fun displayConfirmationDialog(
        @StringRes title: Int?,
        @StringRes description: Int?,
        @StringRes confirmButtonText: Int,
        @StringRes cancelButtonText: Int,
        negativeCb: () -> Unit,
        positiveCb: () -> Unit,
        tag: String,
    ) {
        logger.log("displaying displayConfirmationDialog tag: $tag")

        // Title and description may be null and are handed to CryptoNetUtils.getStringResource
        // unchanged.
        val dialog = ConfirmationDialogFragment2(
            CryptoNetUtils.getStringResource(title, this),
            CryptoNetUtils.getStringResource(description, this),
            getString(confirmButtonText),
            getString(cancelButtonText),
            null,
            ActionPair(positiveCb, negativeCb)
        )

        dialog.show(supportFragmentManager.beginTransaction(), tag)
    }

    fun displayCustomDialog(miClick: () -> Unit, customMessage: String, tag: String) {

        // The caller's message and click handler go to the dialog unchanged, under the caller's
        // tag.
        UnexpectedErrorDialog(customMessage, miClick).show(
            supportFragmentManager.beginTransaction(),
            tag
        )
    }

    open fun hideLoading() {
        try {

            // After recreation, the fragment manager restores the old loading dialog as a new
            // instance that differs from the loadingDialog field, so it is found by tag and
            // dismissed too.
            val restored = supportFragmentManager.findFragmentByTag("loading") as? DialogFragment
            if (restored != null && restored !== loadingDialog) restored.dismiss()
            // Any exception while dismissing is printed and swallowed, so a failed dismiss does
            // not reach the observer or collector that called this method.
            loadingDialog.dismiss()
        } catch (e: Exception) {

            e.printStackTrace()
        }

    }

    open fun showLoading(description: String?) {
        try {

            // If a "loading" fragment is already added, the call returns early, so a new
            // description is not applied to a dialog that is already showing.
            val fragment = supportFragmentManager.findFragmentByTag("loading")
            if (fragment != null && fragment.isAdded){
                return
            }

            // A null or blank description keeps the text the dialog already has.
            val hasDescription = !description.isNullOrBlank()
            if(hasDescription) {
                loadingDialog.setDescription(description)
            }

            if (!loadingDialog.isAdded && !loadingDialog.isVisible) {
                // Pending transactions, such as a dismiss that hideLoading has just committed, run
                // first so the old dialog is gone before the new show is queued.
                supportFragmentManager.executePendingTransactions()
                loadingDialog.show(supportFragmentManager.beginTransaction(), "loading")
            }
        } catch (e: IllegalStateException) {

            // Showing after the activity has saved its state throws IllegalStateException; the
            // exception is printed and hideLoading runs to clear the dialog.
            e.printStackTrace()
            hideLoading()
        }
    }


    fun hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        val view = currentFocus
        if (view != null) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }

}
