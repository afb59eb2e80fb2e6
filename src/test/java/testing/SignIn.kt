package testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.AuthenticationRequiredFragment
import app.tabs.MainTabsAdapter
import com.galvara.core.view.DigitOTPTextField
import com.galvara.core.view.NumPadView
import com.galvara.iam.ui.AuthActivity
import com.galvara.iam.ui.LoginFragment
import com.galvara.iam.ui.PinFragment
import com.galvara.iam.ui.RegisterOTPVerificationFragment
import com.google.gson.JsonParser
import com.weldalia.elrotra.core.ui.CoreActivity
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import start.AppHost

/**
 * Signs in through the app's own screens, as a user does: from the launcher to the guest home
 * (start.AppHost), a tab's sign-in wall, the sign-in screen (phone number), the OTP that the backend
 * stand-in sent by SMS, and the PIN; back on the home screen with the member tabs. Runs in a test
 * class set up as start.StartTest is (its Robolectric config and the backend stand-in's rule).
 */
object SignIn {
    /** The seeded account 1001 (stubs/backend/seed.json, users[0]). */
    const val PHONE = "0812345678"
    const val PIN = "246810"

    /** From the launcher, signs in from the last tab's wall; returns the home screen, signed in. */
    fun fromLauncher(phone: String = PHONE, pin: String = PIN): CoreActivity {
        val home = AppHost.launchToHome(CoreActivity::class.java) as CoreActivity
        val menu = home.getBinding().bottomNavigation.menu
        openTab(home, menu.size() - 1)
        return throughWall(home, phone, pin)
    }

    /** Selects the bottom bar's tab at [index] and lets it settle. */
    fun openTab(home: CoreActivity, index: Int) {
        val bar = home.getBinding().bottomNavigation
        bar.selectedItemId = bar.menu.getItem(index).itemId
        idle(1000)
    }

    /** Taps "Sign in" on the shown tab's wall and signs in with [phone], its OTP and [pin]. */
    fun throughWall(home: CoreActivity, phone: String = PHONE, pin: String = PIN): CoreActivity {
        val wall = until("a sign-in wall") { home.supportFragmentManager.fragments.firstOrNull { it is AuthenticationRequiredFragment && it.isResumed } }
        tap((wall as AuthenticationRequiredFragment).binding.primaryButton)
        val auth = signIn(home, phone, pin)
        val result = shadowOf(auth.get())
        shadowOf(home).receiveResult(auth.intent, result.resultCode, result.resultIntent)
        auth.pause().stop().destroy()
        shownNow = home
        until("the member tabs") { home.getBinding().viewPager.adapter as? MainTabsAdapter }
        idle(1000)
        closeNotices(home)
        return home
    }

    /** Runs the sign-in screen that [from] started, through phone, OTP and PIN, until it finishes. */
    fun signIn(from: Activity, phone: String = PHONE, pin: String = PIN): ActivityController<AuthActivity> {
        val auth = startAuth(from)
        val activity = auth.get()
        phoneAndOtp(activity, phone)
        val pinScreen = until("the PIN screen") { shown<PinFragment>(activity) }
        enterPin(pinScreen.requireView(), pin)
        until("the sign-in screen to finish") { activity.isFinishing.takeIf { it } }
        return auth
    }

    /** Starts the sign-in screen that [from] started for its result. */
    fun startAuth(from: Activity): ActivityController<AuthActivity> {
        val started = generateSequence { shadowOf(from).nextStartedActivityForResult }
            .first { it.intent.component?.className == AuthActivity::class.java.name }
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started.intent).setup()
        shownNow = auth.get()
        return auth
    }

    /** Enters [phone] on the sign-in screen, then the OTP that the stand-in sent to it. */
    fun phoneAndOtp(activity: AuthActivity, phone: String) {
        val login = until("the phone number screen") { shown<LoginFragment>(activity) }
        (login.binding.phoneInput.binding.second as EditText).setText(phone)
        tap(login.binding.primaryButton)

        val otpScreen = until("the OTP screen") { shown<RegisterOTPVerificationFragment>(activity) }
        val (otp, ref) = until("the OTP sent to $phone") { lastOtp(phone) }
        // The screen shows the reference code of the SMS once the app has the OTP's token.
        until("the OTP's reference code $ref") { views<TextView>(otpScreen.requireView()).firstOrNull { it.text.endsWith(ref) } }
        val fields = views<DigitOTPTextField>(otpScreen.requireView())
        otp.forEachIndexed { i, digit ->
            fields[i].setDigit(digit.toString())
            idle(50)
        }
    }

    /** Taps [pin]'s digits on the number pad under [root]. */
    fun enterPin(root: View, pin: String) {
        val pad = views<NumPadView>(root).first()
        for (digit in pin) {
            tap(views<TextView>(pad).first { it.text.toString() == digit.toString() })
        }
    }

    /** Taps [view]: clicks the first view in its tree that listens for clicks, as a finger on it would. */
    fun tap(view: View) {
        (views<View>(view).firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
        idle(100)
    }

    /** Closes the notices that the app shows over [activity] (each one's first button), as a user reads and closes them. */
    fun closeNotices(activity: FragmentActivity) {
        for (dialog in activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()) {
            dialog.view?.let { tap(it) }
        }
        idle(300)
    }

    /** The texts that [view] and the views under it show. */
    fun texts(view: View): List<String> = views<TextView>(view).map { it.text.toString() }

    /** Taps the view under [root] that shows [text] (or the nearest of its parents that listens for clicks). */
    fun tapText(root: View, text: String) {
        var view: View? = until("\"$text\" on screen") { views<TextView>(root).firstOrNull { it.text.toString() == text } }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("nothing to tap on \"$text\"")).performClick()
        idle(300)
    }

    /** Starts the activity of type [T] that [from] (or the app) started last, as Android does, and returns it once set up. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val intent = until("${type.simpleName} to start") {
            generateSequence { shadowOf(from.application).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
        }
        val next = Robolectric.buildActivity(type, intent).setup().get()
        idle(500)
        return next
    }

    /** The last OTP that the backend stand-in sent to [phone] by SMS, with its reference code, or null. */
    fun lastOtp(phone: String): Pair<String, String>? {
        val url = URL("${System.getProperty("backend.url")}/v1/messages?to=$phone")
        val connection = url.openConnection() as HttpURLConnection
        connection.setRequestProperty("X-Backend-Host", "sms.example")
        val messages = connection.inputStream.use { JsonParser.parseReader(it.reader()).asJsonArray }
        val last = messages.map { it.asJsonObject }.lastOrNull { it.has("otp") } ?: return null
        return last.get("otp").asString to last.get("refCode").asString
    }

    /** The fragment of type [T] that is resumed in [activity] or a child fragment manager, or null. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? = shown(activity, T::class.java)

    fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): T? {
        var pending = activity.supportFragmentManager.fragments.toList()
        while (pending.isNotEmpty()) {
            pending.firstOrNull { type.isInstance(it) && it.isResumed && it.view != null }?.let { return type.cast(it) }
            pending = pending.flatMap { it.childFragmentManager.fragments }
        }
        return null
    }

    /** The views of type [T] under [root], in layout order. */
    inline fun <reified T : View> views(root: View): List<T> = views(root, T::class.java)

    fun <T : View> views(root: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        val pending = ArrayDeque(listOf(root))
        while (pending.isNotEmpty()) {
            val v = pending.removeFirst()
            if (type.isInstance(v)) found.add(type.cast(v))
            if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) pending.addFirst(v.getChildAt(i))
        }
        return found
    }

    /** Turns the main looper and its clock while the app's background work goes on, until [value] gives non-null (at most 30 s). */
    fun <T> until(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            value()?.let { return it }
            idle(100)
            Thread.sleep(20)
        }
        val toast = ShadowToast.getTextOfLatestToast()
        val screen = shownNow?.let { a -> "; shown: " + fragmentsOf(a.supportFragmentManager.fragments) } ?: ""
        throw AssertionError("waited in vain for $what" + screen + if (toast != null) "; last toast: $toast" else "")
    }

    /** The screen that the sign-in runs on, named with its fragments when a wait fails. */
    private var shownNow: FragmentActivity? = null

    private fun fragmentsOf(fragments: List<Fragment>): String = fragments.joinToString(prefix = "[", postfix = "]") { f ->
        val texts = f.view?.let { v -> views<TextView>(v).map { it.text.toString() }.filter { it.isNotBlank() }.take(6) }.orEmpty()
        f.javaClass.simpleName + (if (f.isResumed) "" else "(not resumed)") + texts + if (f.isAdded) fragmentsOf(f.childFragmentManager.fragments) else ""
    }

    fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }
}
