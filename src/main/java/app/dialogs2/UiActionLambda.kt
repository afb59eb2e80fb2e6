/*
 * Packs many unrelated zero-argument actions into one class. Each branch casts co to the type it
 * expects, then either performs a side effect and returns Unit or builds and returns a value. The
 * side effects include refreshing view models, closing activities, setting fragment or activity
 * results and retrying paging. The returned values include iterators and a paging source, and the
 * final branch checks a typed company name. A co of the wrong type for the chosen code throws
 * ClassCastException.
 */
package app.dialogs2

import activity.detail.ui.SwitchFunction
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.coroutines2.BaseViewModel
import app.home2.CompanyInfoCollector2
import app.home2.NavigationViewModel
import app.notification.NotificationPagingSource
import app.splash.StarterViewModel
import app.splash.VersionCheckCollector
import ca.E_2
import com.galvara.core.model.privilege.companyinfo.UpdateUserCompanyInfoException
import com.galvara.doctor.view.AppointmentFlowInformerFragment
import com.galvara.iam.ui.CreateAccountSuccessFragment
import com.weldalia.elrotra.view.splashscreen.RootNoticeActivity
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity
import companyinfo.view.CompanyInfoDialogFragment
import java.util.Locale
import java.util.regex.Pattern
import notification.ui.NotificationFragment
import notification.ui.NotificationViewModel

// typeCode selects which action runs on the captured target
public class UiActionLambda(val co: Any, val typeCode: Int) : () -> Any {

    override fun invoke(): Any {
        val target = this.co
        when (this.typeCode) {
            0 -> {
                (target as ReminderListDialogFragment).viewModelLazy.value.refresh()
                return Unit
            }
            1 -> {
                (target as ScheduleViewModel).refresh()
                return Unit
            }
            2 -> {
                val appointmentFlowInformerFragment = target as AppointmentFlowInformerFragment
                // Pops this destination first, then publishes the result under "acknowledge" so
                // that a listener registered for that key receives the consultation time type.
                appointmentFlowInformerFragment.findNavController().popBackStack()
                val consultationTimeType = appointmentFlowInformerFragment.navArgs.consultationTimeType
                appointmentFlowInformerFragment.setFragmentResult(
                    "acknowledge",
                    bundleOf("consultation_time_type" to consultationTimeType)
                )
                return Unit
            }
            // finishAffinity closes this activity and every activity below it in the task that
            // shares its affinity.
            3 -> {
                (target as RootNoticeActivity).finishAffinity()
                return Unit
            }
            4 -> {
                (target as StarterScreenActivity).finish()
                return Unit
            }
            5 -> {
                val starterViewModel = target as StarterViewModel
                BaseViewModel.launchWithMessage(
                    starterViewModel,
                    VersionCheckCollector(starterViewModel, null))
                return Unit
            }
            6 -> {
                val createAccountSuccessFragment = target as CreateAccountSuccessFragment
                // Each activity lookup is null-checked on its own, so a detached fragment sets no
                // result and finishes nothing. 101 is the code that LandingResultCallback with
                // resultType 0 maps to AuthenticationSource.REGISTER.
                val activity = createAccountSuccessFragment.activity
                if (activity != null) {
                    val intent = Intent()
                    intent.putExtra(
                        "auth-result-callback",
                        createAccountSuccessFragment.navArgs.pinCode)
                    activity.setResult(101, intent)
                }
                val activity2 = createAccountSuccessFragment.activity
                if (activity2 != null) {
                    activity2.finish()
                }
                return Unit
            }
            7 -> {
                (target as NavigationViewModel).refreshUserStatus(true)
                return Unit
            }
            8 -> {
                val serializer = target as ta.e_2
                // Passes the name "kotlinx.serialization.Polymorphic", an empty array and a
                // SwitchFunction over the same serializer.
                val descriptor = K.a_2.e(
                    "kotlinx.serialization.Polymorphic",
                    va.c_2.c,
                    arrayOf<va.g>(),
                    SwitchFunction(serializer, 6))
                return va.b_2(descriptor, serializer.a_4)
            }
            9 -> {
                // With no application locale set, the list is empty and get(0) yields null, so
                // Locale("en") is used instead.
                val locale = AppCompatDelegate.getApplicationLocales().get(0)
                return K8.a_2.s(locale ?: Locale("en"))
            }
            10 -> return (target as Array<Any?>).iterator()
            11 -> return (target as Iterable<*>).iterator()
            12 -> {
                val descriptor = target as va.h
                return xa.d0.f(descriptor, descriptor.j)
            }
            13 -> {
                (target as NotificationFragment).pagingAdapter.retry()
                return Unit
            }
            14 -> {
                val notificationViewModel = target as NotificationViewModel
                // A new NotificationPagingSource is built on every invoke, over the view model's
                // notificationPageUseCase.
                return NotificationPagingSource(notificationViewModel.notificationPageUseCase)
            }
            15 -> {
                return K.a_2.e(
                    "kotlin.Unit",
                    va.k.f,
                    arrayOf<va.g>(),
                    SwitchFunction(target as xa.b0_2, 12))
            }
            else -> {
                val fragment = target as CompanyInfoDialogFragment
                val viewModel = fragment.viewModel
                val text = fragment.binding.companyNameField.text
                val liveData = viewModel.snackbarMessage
                // Empty text posts EmptyInputException; the pattern is checked only for non-empty
                // input.
                if (text.length == 0) {
                    liveData.postValue(UpdateUserCompanyInfoException.EmptyInputException)
                } else {
                    val pattern = Pattern.compile("^[a-zA-Z0-9.,& ()-]+$")
                    // ^ and $ make find() require the whole text to be letters, digits, spaces and
                    // . , & ( ) -. Example: "Acme & Co. (Asia)" passes and starts
                    // CompanyInfoCollector2, while "Acme@Co" fails on @ and falls through to
                    // WrongInputException. Text made only of spaces also passes.
                    if (pattern.matcher(text).find()) {
                        // companyInfo is the first suggested company whose orgDisplayName equals
                        // the typed text, or null when none does.
                        val companyInfo = viewModel.suggestedCompanies.firstOrNull { it.orgDisplayName == text }
                        // CompanyInfoCollector2 receives the matched suggestion, which may be
                        // null, together with the raw text.
                        E_2.m(
                            viewModel.viewModelScope, null, null,
                            CompanyInfoCollector2(
                                viewModel,
                                companyInfo, text, null), 3)
                        return Unit
                    }

                    // Reached only for non-empty text that fails the pattern.
                    liveData.postValue(UpdateUserCompanyInfoException.WrongInputException)
                }
                return Unit
            }
        }
    }
}
