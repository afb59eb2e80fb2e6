/*
 * Drives whole account flows from the launcher on Robolectric. It covers an existing user seen on
 * the Profile tab, a new phone registering through terms, consents, PIN and personal info, a
 * forgotten PIN reset followed by logout and sign-in, and sign-in from the dialog a feature asks
 * for. Each flow that opens the sign-in activity passes that activity's result back to the home by
 * hand with receiveResult, then destroys its controller. All tests share one AppHost.Backend
 * through the class rule.
 */
package journey

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import app.profile.ProfileFragment
import androidx.fragment.app.DialogFragment
import app.dialog2.ConfirmationDialogFragment2
import app.navigation.AuthenticationRequiredFragment
import app.tabs.MainTabsAdapter
import com.galvara.core.view.PrimaryButtonView
import com.galvara.iam.ui.CreateAccountSuccessFragment
import com.galvara.iam.ui.MainTermAndConditionFragment
import com.galvara.iam.ui.PersonalInfoRegistrationFragment
import com.galvara.iam.ui.PinFragment
import com.galvara.iam.ui.PinSetupFragment
import com.galvara.legal.ui.consent.ConsentsActivity
import com.galvara.legal.ui.consent.ConsentsFragment
import com.weldalia.elrotra.core.ui.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import companyinfo.view.CompanyInfoDialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.AppHost
import testing.SignIn

/** Sign-in and account from the launcher: a guest signs in from the Profile tab's wall and sees the profile. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppHost.APP_PACKAGE, AppHost.AD_ID_PACKAGE], shadows = [AppHost.AndroidStart::class, testing.DeviceAdvertisingId::class], qualifiers = AppHost.SCREEN)
class AccountJourneyTest {

    companion object {
        @ClassRule
        @JvmField
        val backend = AppHost.Backend()
    }

    @Test
    fun guestSignsInFromTheProfileTabWithPhoneOtpAndPinAndSeesTheirName() {
        val home: CoreActivity = SignIn.fromLauncher()

        val binding = home.getBinding()
        assertTrue(binding.viewPager.adapter is MainTabsAdapter)
        // The home opens on the last bottom-navigation item, whose page the next wait expects to
        // be ProfileFragment.
        assertEquals(binding.bottomNavigation.menu.size() - 1, binding.viewPager.currentItem)
        val profile = SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(home) }
        SignIn.until("the user's name on the Profile tab") {
            SignIn.views<TextView>(profile.binding.k).firstOrNull { it.text.contains("Malee Srisuk") }
        }
        // The FAQ row opens its document.
        SignIn.tap(profile.binding.l)
        // The document counts as open once a fragment under that tag in the Profile's parent
        // manager has a view.
        SignIn.until("the FAQ document") { profile.parentFragmentManager.findFragmentByTag("FRAGMENT_NAME_WEB_VIEW_COMPONENT")?.view }
    }

    @Test
    fun aNewPhoneRegistersThroughTermsConsentsPinAndPersonalInfoAndIsSignedIn() {
        val home = AppHost.launchToHome(CoreActivity::class.java) as CoreActivity
        SignIn.openTab(home, home.getBinding().bottomNavigation.menu.size() - 1)
        // Only a resumed AuthenticationRequiredFragment matches, so a wall created for another tab
        // but not in front is passed over.
        val wall = SignIn.until("a sign-in wall") { home.supportFragmentManager.fragments.firstOrNull { it is AuthenticationRequiredFragment && it.isResumed } }
        SignIn.tap((wall as AuthenticationRequiredFragment).binding.primaryButton)
        val auth = SignIn.startAuth(home)
        val activity = auth.get()
        SignIn.phoneAndOtp(activity, "0899990000")

        val terms = SignIn.until("the terms") { SignIn.shown<MainTermAndConditionFragment>(activity) }
        // The PIN setup that follows the consents takes the privacy policy's version, which comes apart from the terms.
        SignIn.until("the terms' text and the privacy policy") { terms.binding.tvAgreementDetail.text.takeIf { it.isNotEmpty() && terms.viewModel.privacyPolicyLiveData.value != null } }
        (terms.binding.consentTextLayout.binding.first as CheckBox).isChecked = true
        SignIn.tap(terms.binding.buttonsLayout)

        // The consents: the required one given, the other one not.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The consents screen was started for a result, so the test builds it from the recorded
        // intent and later hands its result back to the sign-in activity itself.
        val consents = Robolectric.buildActivity(ConsentsActivity::class.java, request.intent).setup()
        // Waiting for two rows keeps the clicks below from landing on a half-loaded list.
        val consentsScreen = SignIn.until("the consents") { SignIn.shown<ConsentsFragment>(consents.get())?.takeIf { it.binding.consentsLayout.childCount == 2 } }
        val choices = SignIn.views<RadioButton>(consentsScreen.binding.consentsLayout)
        // Radio buttons are picked by position across both rows, so a change in the rows' layout
        // changes which answer each click gives.
        choices[0].performClick()
        choices[3].performClick()
        SignIn.tap(consentsScreen.binding.btnSave)
        val answer = shadowOf(consents.get())
        shadowOf(activity).receiveResult(request.intent, answer.resultCode, answer.resultIntent)
        // The consents controller is torn down once its result is delivered, leaving the sign-in
        // activity in front.
        consents.pause().stop().destroy()

        val pin = SignIn.until("the PIN setup") { SignIn.shown<PinSetupFragment>(activity) }
        SignIn.enterPin(pin.requireView(), "135790")
        // The second entry of the same six digits goes in only after the confirmation input is
        // visible, so it lands there and not on the first input.
        SignIn.until("the PIN's confirmation") { pin.binding.confirmPinInput.takeIf { it.visibility == View.VISIBLE } }
        SignIn.enterPin(pin.requireView(), "135790")

        val info = SignIn.until("the personal info") { SignIn.shown<PersonalInfoRegistrationFragment>(activity) }
        SignIn.closeNotices(activity)
        fun enter(field: android.view.View, text: String) = SignIn.views<EditText>(field).first().setText(text)
        enter(info.binding.surnameEnField, "Somchai")
        enter(info.binding.firstNameEnField, "Jaidee")
        enter(info.binding.idExpiredOnField, "somchai@example.com")
        enter(info.binding.idIssuedOnField, "15/04/1990")
        SignIn.views<RadioButton>(info.binding.sexField).first().performClick()
        SignIn.tap(info.binding.nextButtonLayout)

        val done = SignIn.until("the success screen") { SignIn.shown<CreateAccountSuccessFragment>(activity) }
        SignIn.tap(SignIn.views<PrimaryButtonView>(done.requireView()).first())
        val result = shadowOf(activity)
        // The success screen's button finishes the sign-in activity with a result, which the home
        // receives under the intent it started that activity with.
        shadowOf(home).receiveResult(auth.intent, result.resultCode, result.resultIntent)
        auth.pause().stop().destroy()

        SignIn.until("the member tabs") { home.getBinding().viewPager.adapter as? MainTabsAdapter }
        // A new account has no company on record: the home asks for it.
        SignIn.until("the company-info dialog") { home.supportFragmentManager.findFragmentByTag("CompanyInfoDialog") as? CompanyInfoDialogFragment }
        SignIn.closeNotices(home)
        val profile = SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(home) }
        SignIn.until("the new user's name on the Profile tab") {
            SignIn.views<TextView>(profile.binding.k).firstOrNull { it.text.contains("Somchai Jaidee") }
        }
    }

    @Test
    fun aUserWhoForgotTheirPinSetsANewOneOnThePinScreenAndSignsInWithItLater() {
        val home = AppHost.launchToHome(CoreActivity::class.java) as CoreActivity
        SignIn.openTab(home, home.getBinding().bottomNavigation.menu.size() - 1)
        val wall = SignIn.until("a sign-in wall") { home.supportFragmentManager.fragments.firstOrNull { it is AuthenticationRequiredFragment && it.isResumed } }
        SignIn.tap((wall as AuthenticationRequiredFragment).binding.primaryButton)
        val auth = SignIn.startAuth(home)
        SignIn.phoneAndOtp(auth.get(), "0834567890")
        val pin = SignIn.until("the PIN screen") { SignIn.shown<PinFragment>(auth.get()) }
        SignIn.enterPin(pin.requireView(), "111111")
        // The first PIN must be refused and errorText shown before the forgot-PIN path below is
        // taken.
        SignIn.until("the wrong PIN refused") { pin.binding.errorText.takeIf { it.visibility == View.VISIBLE } }

        // Forgot PIN: the notice of the reset code, then the new PIN on the same pad.
        SignIn.tap(pin.binding.buttonsLayout)
        // The notice is the last DialogFragment in the PIN's manager; waiting for its view makes
        // sure it is drawn before it is tapped.
        val notice = SignIn.until("the reset code's notice") { pin.parentFragmentManager.fragments.lastOrNull { it is DialogFragment }?.view }
        SignIn.tap(notice)
        SignIn.enterPin(pin.requireView(), "975310")
        // takeIf turns false into null, so the wait lasts until entering the new PIN makes the
        // sign-in activity finish.
        SignIn.until("the sign-in screen to finish") { auth.get().isFinishing.takeIf { it } }
        val result = shadowOf(auth.get())
        shadowOf(home).receiveResult(auth.intent, result.resultCode, result.resultIntent)
        auth.pause().stop().destroy()
        SignIn.until("the member tabs") { home.getBinding().viewPager.adapter as? MainTabsAdapter }
        SignIn.closeNotices(home)

        // Logged out, the account signs in with the new PIN.
        val profile = SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(home) }
        SignIn.tap(profile.binding.f)
        val confirm = SignIn.until("the log-out confirmation") { profile.parentFragmentManager.fragments.lastOrNull { it is ConfirmationDialogFragment2 }?.view }
        // The Yes button is matched by the text of its string resource, so the tap follows the
        // label whatever its wording.
        SignIn.tapText(confirm, home.getString(com.weldalia.elrotra.R.string.dialog_button_yes))
        // Signing in from the launcher with the new PIN shows that the reset was kept by the
        // backend and not only on the screen.
        val again = SignIn.fromLauncher("0834567890", "975310")
        val signedIn = SignIn.until("the Profile tab") { SignIn.shown<ProfileFragment>(again) }
        SignIn.until("the user's name") { SignIn.views<TextView>(signedIn.binding.k).firstOrNull { it.text.contains("Pranee Wongsa") } }
    }

    @Test
    fun aFeatureThatNeedsSignInLeadsAGuestThroughTheSignInDialogBackToTheMemberTabs() {
        val home = AppHost.launchToHome(CoreActivity::class.java) as CoreActivity
        // On a guest home, requireLogin brings up the dialog that the next line finds as the last
        // DialogFragment with a view.
        home.requireLogin()
        val dialog = SignIn.until("the sign-in dialog") { home.supportFragmentManager.fragments.lastOrNull { it is DialogFragment }?.takeIf { it.view != null } }
        SignIn.tapText(dialog.requireView(), home.getString(com.weldalia.elrotra.R.string.sign_in))
        val auth = SignIn.signIn(home)
        val result = shadowOf(auth.get())
        shadowOf(home).receiveResult(auth.intent, result.resultCode, result.resultIntent)
        auth.pause().stop().destroy()
        SignIn.until("the member tabs") { home.getBinding().viewPager.adapter as? MainTabsAdapter }
    }
}
