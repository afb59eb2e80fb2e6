/*
 * Base activity that, during onCreate, builds a non-cancelable loading dialog and a second
 * message-style dialog, hands setup to the subclass through setupView, and then collects app
 * messages while resumed so it can react to session expiry. Its dependencies come lazily from Koin
 * through ServiceResolver, with one ordinal per field. Helper methods show common and error
 * dialogs and push fragments into the shared container. The back-button override reads the top
 * back stack entry's name to decide whether to pop, finish or ignore the press. A touch outside a
 * focused text field clears its focus and hides the keyboard.
 */
package app.dispatch

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import app.elrotra.R
import app.elrotra.garranor.GarraNorAction
import app.viewbinding.LoadingOverlayBinding
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.ConfigurationManager
import config.ConfigStore
import dialogs.BottomSheetDialog2
import dialogs.CommonDialogFragment
import dialogs.LoadingDialogBuilder
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifImageView
import util.setWindowBackgroundColor

/**
 * Subclasses implement setupView, which runs inside onCreate after both dialogs exist. It may
 * therefore use loadingDialog, but nothing set up in onCreate is available before super.onCreate
 * returns.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it before onCreate has run throws an uninitialized-property
     * exception.
     */
    lateinit var loadingDialog: AlertDialog

    /**
     * SYNCHRONIZED lazy: the Koin lookup through ServiceResolver runs once, on first read, even if
     * several threads read at the same time. Ordinal 0 selects the ConfigurationManager branch.
     */
    private val configurationManager: ConfigurationManager by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = ServiceResolver<ConfigurationManager>(this, 0),
    )
    /**
     * Internal rather than private so that the ConfigLoadCoroutine extension can call load on it.
     * Ordinal 1 selects ConfigStore.
     */
    internal val configStore: ConfigStore by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = ServiceResolver<ConfigStore>(this, 1),
    )
    /**
     * Ordinal 2 falls into ServiceResolver's else branch, which resolves AppMessageQueue. Its
     * first read happens when the resumed collector in onCreate starts.
     */
    private val messageQueue: AppMessageQueue by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = ServiceResolver<AppMessageQueue>(this, 2),
    )

    /**
     * Activity result launchers must be registered before the activity reaches STARTED, and a
     * field initializer guarantees that.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

        }

    abstract fun setupView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val loadingDialogBuilder = LoadingDialogBuilder(this)
        // The inflated root is cast to ConstraintLayout further down, so a different root type
        // throws ClassCastException, and a null result throws the rootView NullPointerException
        // here.
        val loadingView = LayoutInflater.from(loadingDialogBuilder.context).inflate(2131558622, null, false)
            ?: throw NullPointerException("rootView")
        loadingDialogBuilder.bindingLoading = LoadingOverlayBinding(loadingView as ConstraintLayout, 0)
        // Because setCancelable is false, back presses and outside touches do not dismiss this
        // dialog; whoever shows it must also dismiss it.
        loadingDialog = AlertDialog
            .Builder(loadingDialogBuilder.context, app.elrotra.R.style.AppCompatAlertDialogStyle)
            .setView(loadingDialogBuilder.bindingLoading.root)
            .setCancelable(false)
            .create()

        // A transparent window background lets only the inflated overlay show, without the default
        // dialog frame.
        loadingDialog.window?.apply {
            setWindowBackgroundColor(Color.TRANSPARENT)
        }

        val messageDialogBuilder = LoadingDialogBuilder(this)
        val messageView = LayoutInflater.from(messageDialogBuilder.context).inflate(2131558623, null, false)
        // The loading message layout must contain its card, gif and text views
        val missingViewId = when {
            // Branches are checked in order and the first missing id wins. For example, if the
            // card is present but the gif view is absent, the second branch yields the gif id and
            // the text view is never checked.
            ViewBindings.findChildViewById<CardView>(messageView, 2131362419) == null -> 2131362419
            ViewBindings.findChildViewById<GifImageView>(messageView, 2131362662) == null -> 2131362662
            ViewBindings.findChildViewById<AppCompatTextView>(messageView, 2131363857) == null -> 2131363857
            else -> null
        }
        if (missingViewId != null) {
            // getResourceName gives the package:type/name form, so the exception names the missing
            // view instead of a raw number.
            val resourceName = messageView.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        messageDialogBuilder.bindingLoadingMessage = LoadingOverlayBinding(messageView as ConstraintLayout, 1)
        // Built the same way as loadingDialog: not cancelable, with a transparent window
        // background.
        val loadingDialog1 = AlertDialog
            .Builder(messageDialogBuilder.context, app.elrotra.R.style.AppCompatAlertDialogStyle)
            .setView(messageDialogBuilder.bindingLoadingMessage.root)
            .setCancelable(false)
            .create()

        loadingDialog1.window?.apply {
            setWindowBackgroundColor(Color.TRANSPARENT)
        }

        // Runs after both dialogs are built and, in BaseBindingActivity, after the content view is
        // set, so subclass setup can use either.
        setupView()

        // repeatOnLifecycle starts the collection each time the activity reaches RESUMED and
        // cancels it when the activity drops below that state. SessionExpiredHandler therefore
        // commits fragment transactions only while the activity is resumed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                messageQueue.subscribe().collect(SessionExpiredHandler(this@BaseActivity))
            }
        }
    }

    /**
     * Shows a single-button CommonDialogFragment: the negative button text is always empty, and a
     * null buttonText becomes empty. show(transaction, tag) commits the transaction itself.
     */
    fun showCommonDialog(
        title: String?,
        message: String?,
        buttonText: String?,
        listener: GarraNorAction,
    ) {
        CommonDialogFragment().apply {
            this.title = title
            this.message = message
            this.listener = listener
            this.negativeButtonText = ""
            this.buttonText = buttonText ?: ""
            val fm = supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            show(
                fragmentTransaction,
                "FRAGMENT_NAME_DIALOG_COMMON",
            )
        }
    }

    /**
     * Error sheet with no listener. It uses the same tag as BaseFragment.showErrorMessage and
     * SessionExpiredHandler, but it is hosted by the activity's fragment manager.
     */
    fun showErrorDialog(message: String) {
        BottomSheetDialog2().apply {
            this.message = message
            this.listener = null
            val fm = supportFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            show(
                fragmentTransaction,
                "FRAGMENT_NAME_DIALOG_ERROR",
            )
        }
    }

    /**
     * fragmentName is used as both the fragment tag and the back stack entry name. onBackPressed
     * matches on that name, so an unlisted name gets the default single pop.
     */
    fun openFragment(fragment: BaseFragment, fragmentName: String) {
        val fm = supportFragmentManager
        val fragmentTransaction = fm.beginTransaction()
        // The four animation resources are passed in the order enter, exit, popEnter, popExit.
        fragmentTransaction.setCustomAnimations(
            2130772029,
            2130772000,
            2130771999,
            2130772030
        )
        fragmentTransaction.replace(R.id.fl_base_container, fragment, fragmentName)
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        fragmentTransaction.addToBackStack(fragmentName)
        fragmentTransaction.commit()
    }

    /**
     * Only the top back stack entry is examined, and an empty back stack finishes the activity.
     * Otherwise the entry's name decides: finish the activity, pop one entry, pop by name
     * inclusively, or do nothing for the home entry, which swallows the press.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount != 0) {
            val lastEntry = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1)
            when (lastEntry.name) {
                "FRAGMENT_NAME_REGISTER_FIRST_STEP" -> finish()
                "FRAGMENT_NAME_REGISTER_ADD_PRIVILEGES" -> finish()
                "FRAGMENT_NAME_REGISTER_SET_PASSWORD" -> finish()
                "FRAGMENT_NAME_OTP" -> supportFragmentManager.popBackStack()
                "FRAGMENT_NAME_BASE_HOME" -> return
                "FRAGMENT_NAME_REGISTER_SUCCESS" -> {
                    // Two inclusive pops by name. For a stack of create-profile, confirm-password
                    // and success, the first pop removes success and the second removes
                    // confirm-password, so back from success returns to create-profile.
                    supportFragmentManager.popBackStack("FRAGMENT_NAME_REGISTER_SUCCESS", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    supportFragmentManager.popBackStack("FRAGMENT_NAME_REGISTER_CONFIRM_PASSWORD", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                "FRAGMENT_NAME_REGISTER_CREATE_PROFILE" -> supportFragmentManager.popBackStack("FRAGMENT_NAME_REGISTER_CREATE_PROFILE", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                "FRAGMENT_NAME_EMPLOYEE_BENEFIT_INPUT" -> finish()
                "FRAGMENT_NAME_EMPLOYEE_BENEFIT_LIST" -> supportFragmentManager.popBackStack()
                "FRAGMENT_NAME_INSURANCE_INPUT" -> finish()
                "FRAGMENT_NAME_INSURANCE_LIST" -> supportFragmentManager.popBackStack()
                "FRAGMENT_NAME_LOGIN_PHONE" -> finish()
                "FRAGMENT_NAME_NOTIFICATION_DETAIL" -> finish()
                "FRAGMENT_NAME_DOCTOR_DETAIL" -> finish()
                "FRAGMENT_NAME_BODY_ANALYZER_LIST" -> finish()
                "FRAGMENT_NAME_BODY_ANALYZER_DETAILS" -> supportFragmentManager.popBackStack("FRAGMENT_NAME_BODY_ANALYZER_DETAILS", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                "FRAGMENT_NAME_GOOGLE_MAP" -> supportFragmentManager.popBackStack("FRAGMENT_NAME_GOOGLE_MAP", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                "FRAGMENT_NAME_PAYMENT_ADD_CREDIT_CARD" -> finish()
                "FRAGMENT_NAME_PAYMENT_EDIT_CREDIT_CARD" -> finish()
                "FRAGMENT_NAME_MEDICINE_ORDER_FROM_DOCTOR" -> finish()
                "FRAGMENT_NAME_WEB_VIEW_COMPONENT" -> finish()
                "FRAGMENT_NAME_PDF_VIEW_COMPONENT" -> finish()
                "FRAGMENT_NAME_BOOKING_SUCCESS" -> finish()
                "FRAGMENT_NAME_ORDER_DETAILS" -> finish()
                "FRAGMENT_NAME_ACTIVITY_HISTORY_PAYMENT" -> finish()
                "FRAGMENT_NAME_PROFILE_EDIT_PROFILE" -> finish()
                "FRAGMENT_NAME_PROFILE_APPLICATION_SETTING" -> finish()
                "FRAGMENT_NAME_PROFILE_NOTIFICATION_SETTING" -> finish()
                "FRAGMENT_NAME_PROFILE_CHANGE_PASSCODE" -> finish()
                "FRAGMENT_NAME_VERIFY_PASSCODE" -> finish()
                "FRAGMENT_NAME_LAB_RESULT_LIST" -> finish()
                "FRAGMENT_NAME_ADD_ADDRESS" -> finish()
                else -> supportFragmentManager.popBackStack()
            }
        } else finish()
    }

    /**
     * Acts only on ACTION_DOWN, and only when the focused view is an EditText and the raw touch
     * point falls outside its visible rectangle; in that case focus is cleared and the keyboard
     * hidden. The event is always passed to super afterwards, so the touched view still receives
     * it, and a null event goes straight to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view: View? = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    view.clearFocus()
                    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
