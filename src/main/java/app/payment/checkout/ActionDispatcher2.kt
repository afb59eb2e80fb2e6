/*
 * Packs many small UI callbacks into one function object. The constructor captures an integer
 * kind, a target and a payload, and invoke casts both to the types that kind expects before
 * running that action. Each kind pairs with fixed types, so a mismatched target or payload only
 * fails, with ClassCastException, when the object is invoked. Most branches start activities, set
 * activity results, navigate, log analytics or forward clicks to stored callbacks, and then return
 * Unit; a few return computed values. Some branches build further instances, such as kind 1
 * creating a kind 4 dispatcher for its dialog, so kinds can chain.
 */
package app.payment.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.auth2.ActionRegisterOtpVerificationFragmentToPinFragment
import auth.ActionRegisterOtpVerificationFragmentToRegisterFragment
import app.coroutines2.BaseViewModel
import base.showPositiveConfirmationDialog
import com.galvara.consultation.ui.VideoVoiceFragment
import com.galvara.core.configuration.model.ShortcutMenu
import com.galvara.core.configuration.model.getWithLocale
import com.galvara.core.model.Instruction
import com.galvara.core.model.activities.getWithLanguage
import com.galvara.core.model.analytics.ShortcutClickedEvent
import com.galvara.core.model.auth.PhoneOtpVerifiedSuccess
import com.galvara.core.model.auth.RegisterNavParam
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.ekyc.EKYCPayload
import com.galvara.core.model.order.Order
import com.galvara.core.model.payment.CheckOutPayload
import com.galvara.core.model.payment.EligibleCoverage
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.ekyc.ui.EKYCActivity
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.galvara.iam.ui.RegisterOTPVerificationFragment
import com.galvara.payment.ui.PaymentChannelsFragment
import com.galvara.payment.ui.PaymentSuccessFragment
import com.galvara.payment.ui.SearchLocationFragment
import com.galvara.payment.view.CouponView
import com.galvara.payment.view.PhoneNumberView
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.ui.SearchActivity
import com.galvara.webapp.ui.InAppWebActivity
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.model.ehr.GarraNorItemData
import com.weldalia.elrotra.model.ehr.LabResultItemData
import com.weldalia.elrotra.order.AppointmentOrderActivity
import app.consultation.ui2.VideoVoiceObserveCoroutine
import app.MoshiProvider
import app.PermissionPayload
import core.PermissionResult
import ehr.GarraNorAdapter
import ehr.EhrListAdapter
import ehr.EhrListItem
import ehr.LabResultAdapter
import home.ShortcutMenuFragment
import kotlinx.coroutines.launch
import app.payment.OptionRow
import app.home2.NavigateToAuthWebView
import viewbinding.CameraPermissionRequest
import scanner.CameraPermissionResult
import app.legal.CategoryGroupViewHolder
import urls.appendUrlQueryParameter
import utils.ActivityUtils
import app.ui.viewholder.MultiViewHolder
import java.net.URL

/** Runs one of several captured actions, selected by [kind], on [target] and [payload]. */
class ActionDispatcher2(val kind: Int, val target: Any?, val payload: Any?) : () -> Any? {

    /**
     * Builds a kind 1 dispatcher. The arguments are swapped on the way in: the fragment becomes
     * target and the permission result becomes payload, which matches the casts branch 1 performs.
     */
    constructor(result: PermissionResult, fragment: PaymentChannelsFragment) : this(1, fragment, result)

    /**
     * Branches 15, 16, 17 and the final else return computed values. Every other path ends in
     * Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0, 2 and 3 differ only in which EligibleCoverage subtype the payload must be.
            // All three call selectCoverage.
            0 -> {
                (target as PaymentChannelsFragment).selectCoverage(payload as EligibleCoverage.EmployeeBenefit)

            }

            // The PermissionResult may carry no EKYCPayload, in which case nothing happens.
            1 -> {
                val ekycPayload = (payload as PermissionResult)
                    .payload as EKYCPayload?

                if (ekycPayload != null) {
                    val fragment = target as PaymentChannelsFragment
                    // The dialog receives a kind 4 dispatcher bound to the same fragment and EKYC
                    // payload, so running that action relaunches paymentLauncher with the payload.
                    // It also receives an IndexedAction(3).
                    fragment.showPositiveConfirmationDialog(
                        2132018216,
                        2132018085,
                        2132017490,
                        2132017428,
                        ActionDispatcher2(4, fragment, ekycPayload),
                        IndexedAction(3)
                    )
                }
            }

            2 -> {
                (target as PaymentChannelsFragment).selectCoverage(payload as EligibleCoverage.Insurance)

            }

            3 -> {
                (target as PaymentChannelsFragment).selectCoverage(payload as EligibleCoverage.Campaign)
            }

            4 -> {
                val fragment = target as PaymentChannelsFragment
                val ekycPayload = payload as EKYCPayload

                // The EKYC payload is wrapped in a PermissionPayload before launching. Kind 22
                // does the same through EKYCActivity's resultLauncher.
                val permissionPayload = PermissionPayload(ekycPayload)
                fragment.paymentLauncher.launch(permissionPayload)
            }

            // The result and the finish step are guarded separately. When the fragment is not
            // attached, activity is null and both steps are skipped instead of throwing.
            5 -> {
                val fragment: Activity? = (target as PaymentSuccessFragment).activity
                if (fragment != null) {
                    val intent = Intent()
                    intent.putExtra(
                        "extra-initial-screen",
                        (payload as CheckOutPayload.Program).initialScreen
                    )
                    // Result code 304 carries the program's initial screen under
                    // extra-initial-screen back to whichever caller started this activity for a
                    // result.
                    fragment.setResult(304, intent)
                }

                val fragment2: Activity? = target.activity
                if (fragment2 != null) {
                    fragment2.finish()
                }

            }

            // Text-change handler. The target is the edited text, which may be null, and the
            // payload is the fragment that owns the search view model.
            6 -> {
                val s = target as Editable?
                payload as SearchLocationFragment

                // Null or empty input clears the autocomplete results instead of searching.
                // postValue may be called from any thread and delivers the value on the main
                // thread.
                if (s == null || s.isEmpty()) {
                    payload.viewModel.autoCompleteResults.postValue(listOf())
                } else {
                    val viewModel = payload.viewModel
                    val word = s.toString()
                    // Non-empty input starts SearchPlaceCoroutine through BaseViewModel.launchJob
                    // with the current text.
                    BaseViewModel.launchJob(viewModel, SearchPlaceCoroutine(viewModel, word, null))
                }
            }

            // Kinds 7, 9 and 10 all pass one String to a (String) -> Unit callback. Only the
            // source of the String differs: an option id, the coupon field or the phone field.
            7 -> {
                (target as (String) -> Unit).invoke((payload as OptionRow).optionId)
            }

            // Returns to the caller with result code 222 and a PreConsultationModel built from the
            // appointment. It carries the number, start, end, consultation type and a
            // DoctorProfile whose name is picked in the activity's app language.
            8 -> {
                val intent = Intent()
                val leftAppointmentOrderDetail = payload as Order.AppointmentOrderDetail
                val activity = target as AppointmentOrderActivity
                intent.putExtra(
                    "extra-pre-consultation-data",
                    PreConsultationModel(
                        leftAppointmentOrderDetail.appointment.appointmentNumber,
                        leftAppointmentOrderDetail.appointment.appointmentStart,
                        leftAppointmentOrderDetail.appointment.appointmentEnd,
                        leftAppointmentOrderDetail.appointment.consultationType,
                        DoctorProfile(
                            leftAppointmentOrderDetail.appointment.doctor.profileImage,
                            leftAppointmentOrderDetail.appointment.doctor.name.getWithLanguage(
                                activity.appLanguage
                            )
                        )
                    )
                )
                // setResult must come before finish so the result is delivered as the activity
                // closes.
                activity.setResult(222, intent)
                activity.finish()
            }

            9 -> {
                val binding = (payload as CouponView).binding

                // The promo code is read from the EditText at click time, so the callback gets
                // whatever is typed, which may be an empty string.
                val promoCode = (binding.fifthView as EditText).text.toString()

                (target as (String) -> Unit).invoke(promoCode)
            }

            10 -> {
                val binding = (payload as PhoneNumberView).binding

                // As with kind 9, the field's current text is read on click and may be empty.
                val phoneNumber = (binding.firstView as EditText).text.toString()
                (target as (String) -> Unit).invoke(phoneNumber)
            }

            // The shortcut click is logged before navigating. The event is therefore recorded even
            // if building a URL from launchUrl throws MalformedURLException afterwards.
            11 -> {
                val fragment = target as ShortcutMenuFragment
                val viewModel = fragment.baseViewModel
                val shortcutMenu = payload as ShortcutMenu
                // The event pairs the label localized for the fragment's appLocale with the fixed
                // analyticLabel.
                val parameter = ShortcutClickedEvent.Parameter(
                    shortcutMenu.label.getWithLocale(fragment.appLocale),
                    shortcutMenu.analyticLabel
                )
                val tracker = viewModel.analyticsTracker
                val shortcutClickEvent = ShortcutClickedEvent(parameter)
                tracker.logEvent(
                    shortcutClickEvent.name,
                    shortcutClickEvent.parameter.toBundle()
                )
                // The launch URL is turned into an Instruction, which the navigation view model
                // carries out.
                val instruction = Instruction.fromUrl(URL(shortcutMenu.launchUrl))
                fragment.navigationViewModel.handleInstruction(instruction)
            }

            // Resets the search: clears suggestions, view-model state and the input, then returns
            // to the primary destination.
            12 -> {
                val activity = target as SearchActivity
                activity.clearSearchSuggestion()

                activity.searchViewModel.apply {
                    // Assigning .value must happen on the main thread, unlike the postValue call
                    // in kind 6.
                    currentKeyword = ""
                    searchStatusLiveData.value = ""
                    suggestionsLiveData.value = null
                }

                activity.binding.searchInputView.let { searchInputView ->
                    searchInputView.keyword = ""
                    // Focus is cleared before the check below, so navigation runs only if the
                    // input no longer holds focus afterwards.
                    searchInputView.clearFocus()
                }

                if (!activity.binding.searchInputView.hasFocus()) {
                    val fragment = payload as NavController
                    val currentDestinationId = fragment.currentDestination?.id

                    // Navigating only when the current destination differs avoids stacking a
                    // second copy of the same destination on the back stack.
                    if (currentDestinationId != com.galvara.search.R.id.primaryFragmentContainer) {
                        fragment.navigate(com.galvara.search.R.id.primaryFragmentContainer)
                    }
                }


            }

            13 -> {
                val categorySearchGroupUI = payload as CategorySearchGroupUI
                (target as CategoryGroupViewHolder).onMoreClickListener.invoke(categorySearchGroupUI)
            }

            // Sets the status bar to the scheme's primary color. The view's context must itself be
            // an Activity, otherwise the cast throws; a wrapped context does not qualify.
            14 -> {
                val context: Context = (target as View).context

                val f = (context as Activity).window
                f.statusBarColor = (payload as ColorScheme).primary.toArgb()
                val windowInsetsController = WindowCompat.getInsetsController(f, target)
                // The light appearance requests dark status bar icons. It is set to true for every
                // primary color.
                windowInsetsController.isAppearanceLightStatusBars = true


            }

            15 -> {
                return (target as Y9.p).a(payload as CharSequence)
            }

            // An empty target list returns an empty string without reading the payload.
            16 -> {
                val arrayList = target as ArrayList<*>

                if (arrayList.isEmpty()) {
                    return ""
                } else {
                    // Path part: from the first '/' after "<scheme>://" up to any query or fragment
                    val requestConfig = payload as a8.H_2
                    val indexOf = requestConfig.f.indexOf('/', requestConfig.h_2.a.length + 3)
                    return if (indexOf == -1) {
                        ""
                    } else {
                        val url = requestConfig.f
                        // The path ends at the first '?' or '#' after it. In the example, '?' is
                        // at 15, giving substring(11, 15) = "/c/d". If neither character is
                        // present, the path runs to the end of the string.
                        val lastIndexOfAny = url.indexOfAny(charArrayOf('?', '#'), indexOf)
                        if (lastIndexOfAny == -1) {
                            return url.substring(indexOf)
                        }

                        val substring = url.substring(indexOf, lastIndexOfAny)
                        substring
                    }
                }
            }

            17 -> {
                return NavController.NavControllerNavigatorState.a(
                    target as NavController.NavControllerNavigatorState,
                    payload as NavBackStackEntry
                )
            }

            // Below API 31 the callback runs at once. From API 31 on, it is handed with the
            // fragment to VideoVoiceObserveCoroutine, launched in the fragment's view lifecycle
            // scope, which cancels when that view is destroyed. Reading viewLifecycleOwner throws
            // if the fragment has no view.
            18 -> {
                val function = target as () -> Unit
                if (Build.VERSION.SDK_INT < 31) {
                    function.invoke()
                    return Unit
                } else {
                    val fragment = payload as VideoVoiceFragment
                    fragment.viewLifecycleOwner.lifecycleScope.launch(
                        block = VideoVoiceObserveCoroutine(fragment, function, null)
                    )
                    return Unit
                }
            }

            // Kinds 19 to 21 forward an item click to the adapter's optional onItemClick. When
            // that callback is null, the click is ignored.
            19 -> {
                (target as GarraNorAdapter).onItemClick?.invoke(payload as GarraNorItemData)
                return Unit
            }

            20 -> {
                (target as LabResultAdapter).onItemClick?.invoke(payload as LabResultItemData)
                return Unit
            }

            21 -> {
                (target as EhrListAdapter).onItemClick?.invoke(payload as EhrListItem)
                return Unit
            }

            // Same wrapping as kind 4, but launched through the activity's resultLauncher.
            22 -> {
                (target as EKYCActivity).resultLauncher.launch(
                    PermissionPayload(
                        payload as EKYCPayload
                    )
                )
                return Unit
            }

            // Counterpart of kind 1 for EKYCActivity, with the PermissionResult as target rather
            // than payload. A null EKYC payload does nothing.
            23 -> {
                val permissionResult = (target as PermissionResult)
                val ekycPayload = permissionResult.payload as EKYCPayload?
                if (ekycPayload != null) {
                    val ekycActivity = payload as EKYCActivity
                    ekycActivity.showEkycRequestDialog(ekycPayload)
                }
                return Unit
            }

            24 -> {
                val isGranted = (target as CameraPermissionResult).isGranted

                val scanner = payload as InAppQRCodeScanner

                // If permission is granted, CameraPermissionRequest starts in the view model's
                // scope, which lives until the view model is cleared. If it is denied, the scanner
                // is closed through ActivityUtils.close.
                if (isGranted) {
                    val viewModel = scanner.viewModel
                    viewModel.viewModelScope.launch(
                        block = CameraPermissionRequest(scanner, viewModel, null)
                    )
                } else {
                    ActivityUtils.close(scanner)
                }
                return Unit
            }

            // Opens the String payload as a URL in InAppWebActivity with the toolbar turned off,
            // started through fourthLauncher.
            25 -> {
                val activity = target as NSHOLandingActivity
                val intent = Intent(activity, InAppWebActivity::class.java)
                intent.putExtra("url-extra", payload as String)
                intent.putExtra("is-enable-toolbar-extra", false)
                activity.fourthLauncher.launch(intent)
                return Unit
            }

            26 -> {
                // onPrivilegeClick must be a PrivilegeBenefitAction. It receives the benefit's
                // providerId and privilegeCode, in that order.
                val action = (target as MultiViewHolder).onPrivilegeClick as PrivilegeBenefitAction
                val benefit = payload as PrivilegeBenefit
                action.invoke(benefit.providerId, benefit.privilegeCode)
                return Unit
            }

            27 -> {
                val fragment = target as RegisterOTPVerificationFragment
                // Loading is ended first, so the indicator stops on both navigation paths.
                fragment.viewModel.emitLoadingEnded()
                when (val success = payload as PhoneOtpVerifiedSuccess) {
                    is PhoneOtpVerifiedSuccess.RegisteredUser -> {
                        // Registered users go to the PIN screen with the session id and the
                        // verified OTP token.
                        val navController = fragment.findNavController()
                        val otpVerifiedToken = success.otpVerifiedToken
                        val sessionId = fragment.viewModel.sessionId
                        navController.navigate(
                            ActionRegisterOtpVerificationFragmentToPinFragment(sessionId, otpVerifiedToken)
                        )
                        return Unit
                    }

                    is PhoneOtpVerifiedSuccess.NonRegisterUser -> {
                        // New users go to registration. The session id, phone number and validated
                        // token are serialized to a JSON String with the shared Moshi adapter for
                        // the RegisterNavParam base type, and that String is what the navigation
                        // action receives.
                        val navController = fragment.findNavController()
                        val param = RegisterNavParam.RegisterWithPhoneNumberParam(
                            fragment.viewModel.sessionId,
                            fragment.viewModel.phoneNumber,
                            success.validatedOtpToken
                        )
                        val registerNavParam = MoshiProvider.moshi.adapter(RegisterNavParam::class.java).toJson(param)
                        navController.navigate(
                            ActionRegisterOtpVerificationFragmentToRegisterFragment(registerNavParam)
                        )
                        return Unit
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            28 -> {
                // Opens the localized URL in the in-app browser with auth, platform and language parameters
                val event = target as NavigateToAuthWebView
                val activity = payload as CoreActivity
                val language = activity.appLocale.language
                var urlString = event.url.toString()
                // The ~language~ placeholder is replaced with the app language before parsing. For
                // example, ".../~language~/faq" with language "en" becomes ".../en/faq", and the
                // Uri rebuild then converts it back to a String.
                urlString = Uri.parse(urlString.replace("~language~", language)).buildUpon().build().toString()
                // Four query parameters are appended in order: the user token under t, the same
                // token under a second name, the fixed platform value, and the app language.
                val url1 = appendUrlQueryParameter(
                    URL(urlString),
                    "t",
                    activity.sessionManager.getUserToken()
                )
                val url2 = appendUrlQueryParameter(
                    url1,
                    "galvara_auth_token",
                    activity.sessionManager.getUserToken()
                )

                val url3 = appendUrlQueryParameter(
                    url2,
                    "platform",
                    "Android-mobile"
                )

                val url4 = appendUrlQueryParameter(
                    url3,
                    "language",
                    activity.appLocale.language
                )

                // Unlike kind 25, the toolbar flag comes from the event, and the launch goes
                // through the activity's launchWebIntent.
                val intent = Intent(activity, InAppWebActivity::class.java)
                intent.putExtra("url-extra", url4.toString())
                intent.putExtra(
                    "is-enable-toolbar-extra",
                    event.hasToolbar
                )
                activity.launchWebIntent(intent)
                return Unit
            }

            else -> {
                // Any kind outside 0 to 28 falls through to this branch. The target must be a
                // String, and the call's result is returned.
                return K.a_2.e(
                    target as String,
                    va.c_2.d,
                    arrayOf<va.g>(),
                    ta.f(payload as ta.g, 0)
                )
            }
        }
        // Branches that do not return explicitly end here with Unit.
        return Unit
    }
}
