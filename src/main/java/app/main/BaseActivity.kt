/*
 * Base activity that turns on edge-to-edge drawing, sets the subclass's content view and insets
 * listener, builds two non-cancelable loading dialogs, and then hands over to the subclass through
 * setupViews. After setup it collects ApiErrorManager.apiError for the activity's lifetime and
 * shows each message in an error dialog. Back presses are routed by the name of the top back stack
 * entry. replaceFragment sets that name to the fragment tag, so the tag chosen there decides
 * whether back closes the activity or pops fragments. Touch dispatch clears focus and hides the
 * keyboard when a press lands outside a focused EditText.
 */
package app.main

import com.weldalia.elrotra.R

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.viewbinding.ViewBindings
import app.pdfviewer.PdfViewerFragment
import app.util.CommonUtils
import app.ui.binding.VariantLayoutBinding
import dialog.ConfirmDialogFragment
import dialog.LoadingDialogHelper
import dialog.MessageDialogFragment
import kotlinx.coroutines.launch
import listener.DialogClickListener
import pl.droidsonroids.gif.GifImageView

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate to the plain loading dialog, so it is null until then; nothing in this
     * class shows or dismisses it.
     */
    var loadingDialog: AlertDialog? = null

    private val dialogHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LoadingDialogHelper(this)
    }

    private val loadingDialogHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LoadingDialogHelper(this)
    }

    private val messageDialogHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        LoadingDialogHelper(this)
    }

    val initialized: Boolean = true

    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any content is set, with transparent bar scrims
        // for both light and dark mode.
        enableEdgeToEdge(
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)
        // Content is set before setupViews runs further down, so subclasses can look up their
        // views there.
        setContentView(getContentView())
        applyWindowInsets(getContentView())

        // Loading dialog
        val loadingHelper = LoadingDialogHelper(this)
        val loadingView = LayoutInflater.from(loadingHelper.context).inflate(R.layout.layout_loading, null, false)
            ?: throw NullPointerException("rootView")
        // The root of layout_loading must be a ConstraintLayout, or this cast throws
        // ClassCastException; the same holds for the message layout below.
        loadingHelper.bindingLoading = VariantLayoutBinding(loadingView as ConstraintLayout, 0)
        val dialog = AlertDialog.Builder(loadingHelper.context, R.style.LoadingDialogStyle)
            .setView(loadingHelper.bindingLoading.root)
            .setCancelable(false)
            .create()
        loadingDialog = dialog
        dialog.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }

        // Loading dialog with message; its layout must contain the card, GIF and text views
        val messageHelper = LoadingDialogHelper(this)
        val messageView = LayoutInflater.from(messageHelper.context).inflate(R.layout.layout_loading_message, null, false)
        // Each nested check moves missingId forward only after the previous view is found, so the
        // exception at the end names the first absent view. For example, with the card and GIF
        // present but no text view, missingId ends as tvLoadingMessage.
        var missingId = R.id.cardLoading
        if (ViewBindings.findChildViewById<CardView>(messageView, R.id.cardLoading) != null) {
            missingId = R.id.gifLoading
            if (ViewBindings.findChildViewById<GifImageView>(messageView, R.id.gifLoading) != null) {
                missingId = R.id.tvLoadingMessage
                if (ViewBindings.findChildViewById<AppCompatTextView>(messageView, R.id.tvLoadingMessage) != null) {
                    messageHelper.bindingLoadingMessage = VariantLayoutBinding(messageView as ConstraintLayout, 1)
                    val messageDialog: Dialog = AlertDialog.Builder(messageHelper.context, R.style.LoadingDialogStyle)
                        .setView(messageHelper.bindingLoadingMessage.root)
                        .setCancelable(false)
                        .create()
                    messageDialog.window?.let { CommonUtils.setBackgroundColor(it, Color.TRANSPARENT) }
                    // setupViews runs only when all three views are found, and it runs before the
                    // error collector starts.
                    setupViews()
                    // Tied to lifecycleScope, so collection stops when the activity is destroyed. A
                    // message that comes while the activity is stopped waits for the next start, so
                    // no dialog is committed after the state is saved.
                    // Null values are skipped, and each non-null message opens one error dialog.
                    lifecycleScope.launch {
                        ApiErrorManager.apiError.collect {
                            if (it != null) {
                                lifecycle.withStarted { showErrorDialog(message = it) }
                            }
                        }
                    }
                    // This is the only exit without an exception; reaching the lines below means
                    // one of the three views was absent.
                    return
                }
            }
        }
        val resourceName = messageView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Names mapped to finish close the whole activity, whatever entries lie below. popBackStack()
     * removes only the top entry, and inclusive pops remove the named entry and everything above
     * it. The home entry swallows the press, unknown names pop one entry, and an empty stack
     * finishes. super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount != 0) {
            // The top entry is at backStackEntryCount-1; the outer check keeps that index from
            // reaching -1.
            when (supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount-1).name) {

                "FRAGMENT_NAME_WEB_VIEW_COMPONENT" -> finish()
                "FRAGMENT_NAME_PDF_VIEW_COMPONENT" -> finish()
                "FRAGMENT_NAME_PAYMENT_ADD_CREDIT_CARD" -> finish()
                "FRAGMENT_NAME_PAYMENT_EDIT_CREDIT_CARD" -> finish()
                "FRAGMENT_NAME_PROFILE_NOTIFICATION_SETTING" -> finish()
                "FRAGMENT_NAME_PROFILE_APPLICATION_SETTING" -> finish()
                "FRAGMENT_NAME_PROFILE_EDIT_PROFILE" -> finish()
                "FRAGMENT_NAME_PROFILE_CHANGE_PASSCODE" -> finish()
                "FRAGMENT_NAME_EMPLOYEE_BENEFIT_INPUT" -> finish()
                "FRAGMENT_NAME_EMPLOYEE_BENEFIT_LIST" -> supportFragmentManager.popBackStack()
                "FRAGMENT_NAME_INSURANCE_INPUT" -> finish()
                "FRAGMENT_NAME_INSURANCE_LIST" -> supportFragmentManager.popBackStack()
                "FRAGMENT_NAME_REGISTER_FIRST_STEP" -> finish()
                "FRAGMENT_NAME_OTP" -> supportFragmentManager.popBackStack()
                "FRAGMENT_NAME_BOOKING_SUCCESS" -> finish()
                "FRAGMENT_NAME_GOOGLE_MAP" -> supportFragmentManager.popBackStack(
                    "FRAGMENT_NAME_GOOGLE_MAP", FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                "FRAGMENT_NAME_REGISTER_CREATE_PROFILE" -> supportFragmentManager.popBackStack(
                    "FRAGMENT_NAME_REGISTER_CREATE_PROFILE", FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                "FRAGMENT_NAME_REGISTER_SET_PASSWORD" -> finish()
                "FRAGMENT_NAME_REGISTER_SUCCESS" -> {
                    supportFragmentManager.popBackStack(
                        "FRAGMENT_NAME_REGISTER_SUCCESS",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                    // Both pops are queued. This second one also removes the confirm-password
                    // entry and everything above it, if that entry is on the stack, so one back
                    // press leaves both registration steps.
                    supportFragmentManager.popBackStack(
                        "FRAGMENT_NAME_REGISTER_CONFIRM_PASSWORD",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                "FRAGMENT_NAME_REGISTER_ADD_PRIVILEGES" -> finish()
                "FRAGMENT_NAME_BODY_ANALYZER_DETAILS" -> supportFragmentManager.popBackStack(
                    "FRAGMENT_NAME_BODY_ANALYZER_DETAILS", FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
                "FRAGMENT_NAME_BODY_ANALYZER_LIST" -> finish()
                "FRAGMENT_NAME_LOGIN_PHONE" -> finish()
                "FRAGMENT_NAME_VERIFY_PASSCODE" -> finish()
                "FRAGMENT_NAME_NOTIFICATION_DETAIL" -> finish()
                "FRAGMENT_NAME_ORDER_DETAILS" -> finish()
                "FRAGMENT_NAME_MEDICINE_ORDER_FROM_DOCTOR" -> finish()
                "FRAGMENT_NAME_ADD_ADDRESS" -> finish()
                "FRAGMENT_NAME_LAB_RESULT_LIST" -> finish()
                "FRAGMENT_NAME_ACTIVITY_HISTORY_PAYMENT" -> finish()
                "FRAGMENT_NAME_DOCTOR_DETAIL" -> finish()
                "FRAGMENT_NAME_BASE_HOME" -> return
                else -> supportFragmentManager.popBackStack()
            }
        } else finish()
    }

    /**
     * Called twice during onCreate: once for setContentView and once for applyWindowInsets.
     */
    abstract fun getContentView(): View

    abstract fun setupViews()

    /**
     * Replaces whatever is in fragment_container and records the step on the back stack under tag,
     * the string onBackPressed switches on. commit is asynchronous and throws
     * IllegalStateException if called after the activity's state has been saved.
     */
    fun replaceFragment(fragment: BaseFragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
        transaction.replace(R.id.fragment_container, fragment, tag)
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    /**
     * Open so subclasses can install a different insets listener; the default is a
     * StatusBarInsetsListener bound to this activity.
     */
    open fun applyWindowInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(
            rootView,
            StatusBarInsetsListener(this)
        )
    }

    /**
     * show(transaction, tag) commits that transaction, so this has the same saved-state
     * restriction as replaceFragment.
     */
    fun showErrorDialog(message: String) {
        val dialog: MessageDialogFragment = MessageDialogFragment()
        dialog.setMessage(message)
        dialog.setListener(null)
        dialog.show(supportFragmentManager.beginTransaction(), "FRAGMENT_NAME_DIALOG_ERROR")
    }

    /**
     * The listener may be null. A null cancelText becomes an empty string for the negative button.
     */
    fun showInputDialog(title: String, content: String, cancelText:String?,
                        clickListener: DialogClickListener?) {
        val textDiagOK = ""
        val textDiagCancel = cancelText ?: ""
        val dialog: ConfirmDialogFragment = ConfirmDialogFragment()
        dialog.setTitle(title)
        dialog.setMessage(content)
        dialog.setListener(clickListener)
        dialog.setPositiveText(textDiagOK)
        dialog.setNegativeText(textDiagCancel)
        dialog.show(supportFragmentManager.beginTransaction(), "FRAGMENT_NAME_DIALOG_COMMON")
    }

    fun showPdfViewer(title: String, pdfUrlList: List<String>) {
        val dialog: PdfViewerFragment = PdfViewerFragment()
        dialog.title = title
        // toMutableList hands the fragment a new list, so later changes to pdfUrlList do not reach
        // it.
        dialog.pdfUrls = pdfUrlList.toMutableList()
        dialog.show(supportFragmentManager.beginTransaction(), "FRAGMENT_NAME_PDF_VIEW_COMPONENT")
    }

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the initial press is checked, so a drag that starts inside the field keeps focus. A
        // null event skips the check and goes straight to super.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val focusedView: View? = currentFocus
            if (focusedView is EditText) {
                val outRect = Rect()
                focusedView.getGlobalVisibleRect(outRect)
                // The press position in screen coordinates is tested against the field's global
                // visible rect; a press inside leaves focus alone.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    focusedView.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touched view still receives the press after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }
}
