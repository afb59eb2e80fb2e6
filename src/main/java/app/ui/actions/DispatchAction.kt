/*
 * Packs many deferred UI and serialization callbacks into one zero-argument function object. The
 * constructor captures an integer selector plus an untyped target and argument. When invoked, the
 * object casts both values to the types that selector expects and runs that branch. Some branches
 * return a computed value; the rest act on activities, fragments, views or view models and return
 * Unit. Branch 23 creates another instance with selector 26, so one action can schedule a second
 * one behind a dialog.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.widget.EditText
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.activeplans.ActionCompletableObserver
import app.activeplans.AktivoLaunchEvent
import app.activeplans.AktivoNativeScreenCallback
import app.auth.flow.ActionRegisterOtpToPin
import app.auth.flow.ActionRegisterOtpToTermsAndConditions
import app.base.BaseDialogFragment
import app.base.BaseViewModel
import app.callbacks.NavigateToAuthWebView
import app.common.EkycRequest
import app.common.EkycResult
import app.common.MoshiProvider
import app.dialog.CancelAction
import app.multitype.MultiTypeViewHolder
import app.payment.SearchLocationsBlock
import app.permission.onCameraPermissionDenied
import app.ui.adapters.BindingViewHolder
import app.ui2.CameraPermissionRequest
import app.ui2.PermissionResult
import app.util.addQueryParameter
import com.dravatro.aktivocore.data.models.aktivolite.AktivoLiteToolbarTheme
import com.galvara.core.model.activities.getWithLanguage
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
import com.galvara.fit.model.PlanListItemUI
import com.galvara.fit.model.ProgramDetailUI
import com.galvara.fit.ui.ActivePlansActivity
import com.galvara.fit.ui.FitLandingActivity
import com.galvara.fit.view.program.ProgramDetailView
import com.galvara.foundation.ui.InAppQRCodeScanner
import com.galvara.iam.ui.RegisterOTPVerificationFragment
import com.galvara.payment.ui.PaymentChannelsFragment
import com.galvara.payment.ui.PaymentSuccessFragment
import com.galvara.payment.ui.SearchLocationFragment
import com.galvara.payment.view.CouponView
import com.galvara.webapp.ui.InAppWebActivity
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity
import com.weldalia.elrotra.core.ui.CoreActivity
import com.weldalia.elrotra.order.AppointmentOrderActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.URL
import java.net.URLDecoder

/** Runs the action selected by [actionId] on its captured [target] and [argument]. */
class DispatchAction(val actionId: Int, val target: Any?, val argument: Any?) : () -> Any? {

    /**
     * Secondary constructor for selector 4: the serializer becomes the target and serialName the
     * argument, matching the casts in branch 4.
     */
    constructor(serialName: String, serializer: Jc.h<*>) : this(4, serializer, serialName)

    /**
     * No branch checks types before casting, so a selector paired with values of other types fails
     * with ClassCastException when invoked, not when constructed.
     */
    override operator fun invoke(): Any? {
        when(actionId) {
            // Opens the in-app web screen at the argument URL with its toolbar off, launched
            // through the activity's fourthLauncher so the result comes back to that launcher.
            0 -> {
                val activity = target as NSHOLandingActivity
                Intent(activity, InAppWebActivity::class.java).apply {
                    putExtra("url-extra", argument as String)
                    putExtra("is-enable-toolbar-extra", false)
                    activity.fourthLauncher.launch(this)
                }
            }
            // Starts the eKYC flow for the argument payload through the activity's result
            // launcher.
            1 -> {
                (target as EKYCActivity).resultLauncher.launch(EkycRequest(argument as EKYCPayload))
            }
            // Target and argument swap roles compared with branch 1: here the target is the result
            // and the argument is the activity; a result without a payload does nothing.
            2 -> {
                val payload = (target as EkycResult).payload as EKYCPayload?
                if (payload != null) {
                    (argument as EKYCActivity).handleEkycResult(payload)
                }
            }
            // Builds an authenticated web URL from the event and opens it in the in-app web screen
            // through the activity's launchActivity.
            3 -> {
                val event = target as NavigateToAuthWebView
                val url = event.url
                val activity = argument as CoreActivity
                val lang = activity.currentLocale.language
                // The URL string, the "~language~" token and the locale's language code go through
                // nc.x.M, and the Uri parse and rebuild turns that result back into a string.
                val urlWithLang = Uri.parse(nc.x.M(url.toString(), "~language~", lang)).buildUpon().build().toString()
                // The same auth token is sent under both "t" and "galvara_auth_token".
                val urlWithTmpToken = URL(urlWithLang).addQueryParameter("t", activity.viewModel.getAuthToken())
                val urlWithGalvaraToken = urlWithTmpToken.addQueryParameter("galvara_auth_token", activity.viewModel.getAuthToken())
                val urlWithPlatform = urlWithGalvaraToken.addQueryParameter("platform", "Android-mobile")
                // The language code is added once more, as its own parameter, after t,
                // galvara_auth_token and platform.
                val urlWithLanguage = urlWithPlatform.addQueryParameter("language", activity.currentLocale.language)
                Intent(activity, InAppWebActivity::class.java).apply {
                    putExtra("url-extra", urlWithLanguage.toString())
                    // Unlike branch 0, which always turns the toolbar off, this branch takes the
                    // toolbar setting from the event.
                    putExtra("is-enable-toolbar-extra", event.hasToolbar)
                }.let {
                    activity.launchActivity(it)
                }
            }
            // The only branch reached through the secondary constructor; it returns the call's
            // result instead of Unit.
            4 -> {
                return a.a_2.i(
                    (argument as String),
                    Nc.c_2.c,
                    arrayOf<Nc.g>(),
                    Jc.g(target as Jc.h<*>, 0)
                )
            }
            5 -> {
                val activePlansActivity = target as ActivePlansActivity
                // Opens the deep link first, then finishes the activity.
                activePlansActivity.openDeepLink(argument as String)
                activePlansActivity.finish()
            }
            6 -> {
                val launchPayload = (argument as AktivoLaunchEvent).launchPayload
                val activity = target as FitLandingActivity
                // An empty payload selects "dashboard"; any other payload is URL-decoded as UTF-8,
                // so "a%2Fb" becomes "a/b".
                val page = if (launchPayload.length == 0) {
                    "dashboard"
                } else {
                    URLDecoder.decode(launchPayload, "utf-8")
                }
                val logger = se.d.a
                logger.k("AKTIVO")
                logger.a("launching Aktivo with: $page")
                // The launch is subscribed on the IO scheduler, and its completion is observed on
                // the main thread by an ActionCompletableObserver that holds the activity.
                activity.aktivoManager
                    .launchPWA(
                        page, 200, activity,
                        AktivoLiteToolbarTheme(""), "fullView", null, null,
                        AktivoNativeScreenCallback(activity)
                    ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ActionCompletableObserver(activity, 0))
            }
            7 -> {
                (target as BindingViewHolder).onClick.invoke(
                    (argument as PlanListItemUI).planId
                )
            }
            // tccClick is nullable, so when no listener is set nothing happens; otherwise it gets
            // the program's name, lastUpdate and tccUrl.
            8 -> {
                (target as ProgramDetailView).tccClick?.invoke(
                    (argument as ProgramDetailUI).name,
                    (argument as ProgramDetailUI).lastUpdate,
                    (argument as ProgramDetailUI).tccUrl
                )
            }
            // Returns serializer.b when it is set. Otherwise it calls Pc.z with the argument and
            // the number of entries in serializer.a, passes each entry's name to j with false, and
            // returns what was built.
            9 -> {
                val serializer = target as Pc.A_2<*>
                var descriptor: Pc.f0_2? = serializer.b
                if (descriptor == null) {
                    val values = serializer.a
                    val created = Pc.z(argument as String, values.size)
                    for (value in values) {
                        created.j(value.name, false)
                    }
                    descriptor = created
                }
                return descriptor
            }
            10 -> {
                (target as MultiTypeViewHolder).primaryListener.invoke(
                    (argument as PrivilegeBenefit).providerId,
                    (argument as PrivilegeBenefit).privilegeCode
                )
            }
            11 -> {
                // Maps every alternative element name to its index and rejects names used twice.
                val map = LinkedHashMap<String, Int>()
                val json = argument as Qc.d
                val descriptor = target as Nc.g
                Rc.t.p(descriptor, json)
                val count = descriptor.e()
                for (index in 0 until count) {
                    // For each element index, only annotations of type Qc.w_2 are kept. The result
                    // of Ja.v.N0 on them is then cast to Qc.w_2?, and null means the element adds
                    // no names.
                    val annotations = descriptor.g(index) as Iterable<*>
                    val candidates = ArrayList<Any?>()
                    for (element in annotations) {
                        if (element is Qc.w_2) {
                            candidates.add(element)
                        }
                    }
                    val jsonNames = Ja.v.N0(candidates) as Qc.w_2?
                    if (jsonNames != null) {
                        for (name in jsonNames.names) {
                            // The wording of the error depends on whether the descriptor's kind
                            // equals Nc.j_2.b.
                            val entity = if (descriptor.kind == Nc.j_2.b) "enum value" else "property"
                            // Example: if element 0 lists "id" and element 2 also lists "id", the
                            // second "id" throws, naming element 2 and element 0 (the index stored
                            // for "id"). A name repeated inside one element's list throws the same
                            // way.
                            if (map.containsKey(name)) {
                                throw Jc.o(
                                    "The suggested name '$name' for $entity ${descriptor.f(index)} is already one of the names for $entity " +
                                        "${descriptor.f((Ja.N_2.w(name, map) as Number).toInt())} in $descriptor",
                                    0
                                )
                            }
                            map[name] = index
                        }
                    }
                }
                // When no element supplies any name, Ja.F_2.a is returned in place of the empty
                // map.
                return if (map.isEmpty()) Ja.F_2.a else map
            }
            // A granted permission passes the view model's scope and a CameraPermissionRequest to
            // rc.E_2.m; a denial goes to onCameraPermissionDenied with the scanner.
            12 -> {
                val granted = (target as PermissionResult).granted
                val scanner = argument as InAppQRCodeScanner
                if (granted) {
                    val viewModel = scanner.viewModel
                    rc.E_2.m(
                        viewModel.viewModelScope,
                        null, null, CameraPermissionRequest(scanner, viewModel, null),
                        3
                    )
                } else {
                    onCameraPermissionDenied(scanner)
                }
            }
            13 -> {
                // Returns pre-consultation data built from the appointment, with the doctor's name
                // chosen for the activity's current locale.
                val activity = target as AppointmentOrderActivity
                val data = (argument as Order.AppointmentOrderDetail)
                Intent().apply {
                    putExtra(
                        "extra-pre-consultation-data",
                        PreConsultationModel(
                            data.appointment.appointmentNumber,
                            data.appointment.appointmentStart,
                            data.appointment.appointmentEnd,
                            data.appointment.consultationType,
                            DoctorProfile(
                                data.appointment.doctor.profileImage,
                                data.appointment.doctor.name.getWithLanguage(
                                    activity.currentLocale
                                )
                            )
                        )
                    )
                }.let {
                    // The result is set before finish() so that it is the result the finishing
                    // activity hands back, with code 222.
                    activity.setResult(222, it)
                }
                activity.finish()
            }
            14 -> {
                val fragment = target as RegisterOTPVerificationFragment
                // Loading is hidden before either navigation branch runs.
                fragment.viewModel.hideLoading()
                when (val success = argument as PhoneOtpVerifiedSuccess) {
                    is PhoneOtpVerifiedSuccess.RegisteredUser -> {
                        val controller = fragment.findNavController()
                        val otpVerifiedToken = success.otpVerifiedToken
                        val sessionId = fragment.viewModel.sessionId
                        // A registered user goes to the PIN step with the view model's session id
                        // and the OTP verified token.
                        controller.navigate(ActionRegisterOtpToPin(sessionId, otpVerifiedToken))
                    }
                    is PhoneOtpVerifiedSuccess.NonRegisterUser -> {
                        val controller = fragment.findNavController()
                        val param = RegisterNavParam.RegisterWithPhoneNumberParam(
                            fragment.viewModel.sessionId,
                            fragment.viewModel.phoneNumber,
                            success.validatedOtpToken
                        )
                        // The navigation action takes a string, so the parameter holding
                        // sessionId, phoneNumber and validatedOtpToken is serialized to JSON with
                        // Moshi.
                        val json = MoshiProvider.moshi.adapter(RegisterNavParam::class.java).toJson(param)
                        controller.navigate(ActionRegisterOtpToTermsAndConditions(json))
                    }
                }
            }
            // Branches 15 to 21 only cast the pair, forward it to the named static helper and
            // return that helper's result.
            15 -> {
                return AnimateAsStateKt.a(target as tc.i<*>, argument)
            }
            16 -> {
                return LazyStaggeredGridItemProviderKt.b(target as State<*>, argument as LazyStaggeredGridState)
            }
            17 -> {
                return TextFieldSelectionState.b(target as TextFieldSelectionState, argument as Handle)
            }
            18 -> {
                return TextFieldSelectionState_androidKt.a(target as rc.B_2, argument as Function1<*, *>)
            }
            19 -> {
                return ComposerImpl.a(target as ComposerImpl, argument as MovableContentStateReference)
            }
            20 -> {
                val controlledComposition = argument as ControlledComposition
                return Recomposer.b(target as MutableScatterSet<*>, controlledComposition)
            }
            21 -> {
                return CompositionErrorContextImpl.a(target as CompositionErrorContextImpl, argument)
            }
            // Branches 22, 24 and 25 differ only in the coverage type passed to selectCoverage:
            // employee benefit, insurance and campaign.
            22 -> {
                (target as PaymentChannelsFragment).selectCoverage(
                    (argument as EligibleCoverage.EmployeeBenefit)
                )
            }
            23 -> {
                val eKycPayload = (target as EkycResult).payload as EKYCPayload?
                if (eKycPayload != null) {
                    val paymentChannelsFragment = argument as PaymentChannelsFragment
                    // With a payload, shows a confirmation dialog whose confirming action is a new
                    // instance with selector 26 (which launches eKYC for that payload) and whose
                    // cancel action is CancelAction(4). Without a payload no dialog is shown.
                    BaseDialogFragment.displayPositiveConfirmationDialog(
                        paymentChannelsFragment,
                        2132018198,
                        2132018063,
                        2132017468,
                        2132017406,
                        DispatchAction(26, paymentChannelsFragment, eKycPayload),
                        CancelAction(4)
                    )
                }
            }
            24 -> {
                (target as PaymentChannelsFragment).selectCoverage(
                    (argument as EligibleCoverage.Insurance)
                )
            }
            25 -> {
                (target as PaymentChannelsFragment).selectCoverage(
                    (argument as EligibleCoverage.Campaign)
                )
            }
            // Reached when the dialog from branch 23 is confirmed; launches the fragment's eKYC
            // launcher with the payload.
            26 -> {
                val paymentChannelsFragment = target as PaymentChannelsFragment
                val request = EkycRequest(argument as EKYCPayload)
                paymentChannelsFragment.ekycLauncher.launch(request)
            }
            27 -> {
                val fragment = target as PaymentSuccessFragment
                val activity = fragment.activity
                // Result code 304 and the initial screen are set only while the fragment is
                // attached to an activity; the safe call below likewise skips finish() when it is
                // detached.
                if (activity != null) {
                    val intent = Intent()
                    intent.putExtra(
                        "extra-initial-screen",
                        (argument as CheckOutPayload.Program).initialScreen
                    )
                    activity.setResult(304, intent)
                }
                fragment.activity?.finish()
            }
            28 -> {
                val sequence: CharSequence? = target as Editable?
                val fragment = argument as SearchLocationFragment
                // Non-empty text starts a location search coroutine in the view model for that
                // word. Null or empty text posts Ja.E_2.a to locations instead.
                if (sequence != null && sequence.length != 0) {
                    val viewModel = fragment.viewModel
                    val word = sequence.toString()
                    BaseViewModel.launchCoroutine(viewModel, SearchLocationsBlock(viewModel, word, null))
                } else {
                    fragment.viewModel.locations.postValue(Ja.E_2.a)
                }
            }
            else -> {
                // Every selector outside 0 to 28 ends up here: the coupon input's current text is
                // read and handed to the target function.
                val text = ((argument as CouponView).binding.input as EditText).text.toString()
                (target as Function1<String, Any?>).invoke(text)
            }
        }
        // Reached only by branches that do not return early; branches 4, 9, 11 and 15 to 21 return
        // their own value instead.
        return Unit
    }
}
