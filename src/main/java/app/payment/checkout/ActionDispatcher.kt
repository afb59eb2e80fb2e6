/*
 * Runs one of many small actions as a no-argument callback, chosen by the integer kind fixed at
 * construction. Each branch casts the untyped target to the type that kind expects. It then posts
 * to LiveData, finishes a screen, resets a form field's state, fires a click callback, starts a
 * load task, or builds and returns a value. Side-effect branches return Unit and value branches
 * return what they build. A target of the wrong type for its kind is not caught at construction;
 * the cast throws ClassCastException only when invoke runs.
 */
package app.payment.checkout

import android.os.Parcelable
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.viewModelScope
import app.common.provider.ValueProvider
import app.common.work.PendingTask
import app.core.callback.ClickCallback
import app.core.click.ClickHandler
import app.core.task.ViewModelTasks
import app.core.verification.EmailVerificationCallbacks
import app.doctor.paging.InstantDoctorPagingSource
import app.doctor.paging.ScheduleDoctorPagingSource
import app.health.HealthConnectFragment
import app.meetdoctor.DoctorPagingFactory
import app.privacy.PrivacySettingLoadTask
import app.privacy.PrivacySettingViewModel
import app.ui.common.FinishActivityFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.galvara.core.model.doctor.AppointmentType
import com.galvara.core.model.home.LegacyDoctorData
import com.galvara.core.view.EmailVerificationView
import com.galvara.core.view.FormDateView
import com.galvara.core.view.PhoneNumberTextField
import com.galvara.payment.R
import com.galvara.payment.ui.PaymentFailureFragment
import com.galvara.payment.ui.PaymentTrueMoneyFullSheetFragment
import com.galvara.payment.view.CardExpiryDateTextFieldView
import com.galvara.search.ui.SearchHistoryFragment
import com.galvara.search.ui.SearchSuggestionFragment
import com.weldalia.elrotra.order.AppointmentOrderActivity
import com.weldalia.elrotra.ui.calendar.CalendarActivity
import com.weldalia.elrotra.ui.healthconnect.HealthConnectActivity
import kotlinx.coroutines.launch

class ActionDispatcher(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * Branches match on kind alone. Any kind without its own branch, including negatives and
     * anything above 28, falls to the else branch and needs a PendingTask target.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> run {
            val vm = target as CheckOutViewModel
            ViewModelTasks.launch(vm, CheckOutLoadTask(vm, null))
            Unit
        }

        1 -> (target as TwoFactorViewModel).allowAction2FA.postValue(Unit)

        2 -> run {
            val fragment = target as PaymentFailureFragment
            // The result code is set before finish so the calling activity receives it. If the
            // fragment has no activity, both calls are skipped and nothing happens.
            fragment.activity?.setResult(101)
            fragment.activity?.finish()
            Unit
        }

        3 -> K8.a_2.s((target as PaymentTrueMoneyFullSheetFragment).navArgs.value.data)

        4 -> (target as PaymentPollingViewModel).pollResult.postValue(Unit)

        5 -> (target as PaymentStatusViewModel).pollResultLiveData.postValue(Unit)

        6 -> {
            val scope = target as vb.b_2
            scope.a(null, FirebaseFirestore::class, null) as FirebaseFirestore
        }

        7 -> run {
            (target as AppointmentOrderActivity).finish()
            Unit
        }

        8 -> run {
            val v = target as CardExpiryDateTextFieldView
            v.valid = true
            // Only an INVALID state goes back to NORMAL with the normal background. Any other
            // state keeps its look, but valid is set to true in every case.
            if (v.state == CardExpiryDateTextFieldView.State.INVALID) {
                v.state = CardExpiryDateTextFieldView.State.NORMAL
                v.binding.inputContainer.setBackgroundResource(R.drawable.form_field_bg_normal)
            }
            Unit
        }

        // With no extra under that key, getParcelableExtra yields null, and that null is passed on
        // unchanged.
        9 -> K8.a_2.s((target as CalendarActivity).intent.getParcelableExtra<Parcelable>("is-doctor-extra"))

        10 -> K8.a_2.s(target as LegacyDoctorData)

        11 -> run {
            (target as FinishActivityFragment).activity?.finish()
            Unit
        }

        12 -> HealthConnectClient.getOrCreate(target as HealthConnectActivity)

        13 -> run {
            (target as HealthConnectFragment).activity?.finish()
            Unit
        }

        14 -> {
            val factory = target as DoctorPagingFactory
            // The when covers both appointment types without an else. Each call builds a new
            // paging source from the query that matches the factory's current type.
            when (factory.appointmentType) {
                AppointmentType.INSTANT -> InstantDoctorPagingSource(factory.instantQuery)
                AppointmentType.SCHEDULE -> ScheduleDoctorPagingSource(factory.scheduleQuery)
            }
        }

        // A null listener means nothing runs. A non-null listener must be
        // EmailVerificationCallbacks or the cast throws.
        15 -> run {
            (target as EmailVerificationView).listener?.let { listener ->
                (listener as EmailVerificationCallbacks).onClick.invoke()
            }
            Unit
        }

        16 -> run {
            val v = target as FormDateView
            // Only INVALID moves to FOCUS; any other state is left as it is.
            if (v.state == FormDateView.State.INVALID) {
                v.state = FormDateView.State.FOCUS
            }
            Unit
        }

        17 -> run {
            (target as PhoneNumberTextField).resetView()
            Unit
        }

        // Kinds 18 to 23 all run the same step: the handler's callback is cast to ClickCallback
        // and invoked.
        18 -> run {
            ((target as ClickHandler).callback as ClickCallback).invoke()
            Unit
        }

        19 -> run {
            ((target as ClickHandler).callback as ClickCallback).invoke()
            Unit
        }

        20 -> run {
            ((target as ClickHandler).callback as ClickCallback).invoke()
            Unit
        }

        21 -> run {
            ((target as ClickHandler).callback as ClickCallback).invoke()
            Unit
        }

        22 -> run {
            ((target as ClickHandler).callback as ClickCallback).invoke()
            Unit
        }

        23 -> run {
            ((target as ClickHandler).callback as ClickCallback).invoke()
            Unit
        }

        24 -> run {
            val viewModel = target as PrivacySettingViewModel
            // The load task itself is the coroutine block, so it runs in viewModelScope and is
            // cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(block = PrivacySettingLoadTask(viewModel, null))
            Unit
        }

        25 -> K8.a_2.s((target as SearchHistoryFragment).viewModelParameter())

        26 -> K8.a_2.s((target as SearchSuggestionFragment).viewModelParameter())

        27 -> run {
            (target as ca.l0_2).Y()
            Unit
        }

        // Returns whatever the provider supplies, while the else branch returns Unit after
        // executing its task.
        28 -> (target as ValueProvider).provide()

        else -> run {
            (target as PendingTask).execute()
            Unit
        }
    }
}
