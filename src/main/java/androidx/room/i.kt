/*
 * Packs many unrelated no-argument actions into one function object. The integer code given at
 * construction picks a branch in invoke, which casts the single stored argument to the type that
 * branch expects and then runs its action. The branches cover database statement and pool helpers,
 * saved-state creation, view-model coroutine launches, LiveData event posts, tutorial fragment
 * clicks, payment screens and a card expiry field reset. Most branches return Unit, but a few
 * return whatever their call produces. Each code must be paired with an argument of the matching
 * type, or the cast fails with a ClassCastException.
 */
package androidx.room

import androidx.lifecycle.viewModelScope
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.appointment.tutorial.AppointmentStepSevenFragment
import app.appointment.tutorial.AppointmentStepSixFragment
import app.appointment.tutorial.AppointmentTutorialStepFiveFragment
import app.appointment.tutorial.AppointmentTutorialStepFourFragment
import app.appointment.tutorial.AppointmentTutorialStepThreeFragment
import app.appointment.tutorial.AppointmentTutorialStepTwoFragment
import app.base.launchWithEmptyMessage
import app.channel.ChannelWriteTask
import app.channel.ChannelWriter
import app.channel.ValueProvider
import app.consult.tutorial.ConsultDoctorTutorialFinalStepFragment
import app.media.MediaTransportHandle
import app.notification.NotificationLoader
import app.notification.NotificationViewModel
import app.parameters.ParametersFactory
import app.payment3.CheckoutTokenCollector
import app.payment3.CheckoutViewModel
import app.payment3.PaymentAwaitViewModel
import app.payment3.PaymentViewModel
import app.payment3.QrPaymentViewModel
import app.tutorial.ui.MedicineStepThreeFragment
import app.tutorial.ui.MedicineStepTwoFragment
import app.verification.CallbackAdapter
import com.galvara.core.view.EmailVerificationView
import com.galvara.payment.ui.PaymentFailureFragment
import com.galvara.payment.ui.PaymentTrueMoneyFullSheetFragment
import com.galvara.payment.view.CardExpiryDateTextFieldView
import com.weldalia.elrotra.ui.profile.setting.tutorials.appointment.AppointmentTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.consult.ConsultDoctorTutorialStepOneFragment
import com.weldalia.elrotra.ui.profile.setting.tutorials.medicine.MedicineTutorialStepOneFragment
import com.twilio.conversations.media.MediaTransportImpl
import io.ktor.utils.io.I_2
import io.ktor.utils.io.p
import kotlinx.coroutines.launch
import rc.P
import rc.d0_2
import rc.l0_2

// Dispatches to one of several merged lambda bodies selected by [a].
class i(
    val b: Any,
    val a: Int
) : () -> Any? {
    /**
     * Codes 0 through 28 each have a branch of their own. Any other code reaches the final branch,
     * which casts b to an email verification view.
     */
    override fun invoke(): Any? = when (a) {
        0 -> SharedSQLiteStatement.a(b as SharedSQLiteStatement)
        1 -> AndroidSQLiteDriverConnectionPool.a(b as AndroidSQLiteDriverConnectionPool)
        2 -> SavedStateRegistryController.create(b as SavedStateRegistryOwner)
        3 -> FrameworkSQLiteOpenHelper.a(b as FrameworkSQLiteOpenHelper)
        4 -> MediaTransportImpl.a(b as MediaTransportHandle)
        5 -> {
            val viewModel = b as NotificationViewModel
            // The loader is built with the view model and null and is started in viewModelScope.
            // The coroutine is therefore cancelled when the view model is cleared.
            viewModel.viewModelScope.launch(block = NotificationLoader(viewModel, null))
            Unit
        }
        6 -> {
            (b as l0_2).Y()
            Unit
        }
        7 -> (b as ValueProvider).provide()
        8 -> {
            val viewModel = b as CheckoutViewModel
            // The collector is built with the view model and null and handed to the launch helper.
            // The branch returns Unit whatever the helper itself returns.
            viewModel.launchWithEmptyMessage(CheckoutTokenCollector(viewModel, null))
            Unit
        }
        9 -> {
            (b as QrPaymentViewModel).errorMessage4.postValue(Unit)
            Unit
        }
        10 -> {
            val fragment = b as PaymentFailureFragment
            // setResult runs before finish so that the result code goes out with the closing
            // activity. Both calls are skipped when the fragment has no attached activity.
            fragment.activity?.setResult(101)
            fragment.activity?.finish()
            Unit
        }
        11 -> {
            val fragment = b as PaymentTrueMoneyFullSheetFragment
            // Reading navArgs.value resolves the fragment's navigation arguments. This branch
            // returns the created parameters object instead of Unit.
            ParametersFactory.create(fragment.navArgs.value.paymentData)
        }
        12 -> {
            (b as PaymentViewModel).paymentEvent.postValue(Unit)
            Unit
        }
        13 -> {
            (b as PaymentAwaitViewModel).awaitEvent.postValue(Unit)
            Unit
        }
        // This branch and the other tutorial branches only forward the click to the matching step
        // fragment, so the fragment decides where navigation goes.
        14 -> {
            (b as AppointmentTutorialStepFiveFragment).onNextClicked()
            Unit
        }
        15 -> {
            (b as AppointmentTutorialStepFourFragment).onNextClicked()
            Unit
        }
        16 -> {
            (b as AppointmentTutorialStepOneFragment).onNextClicked()
            Unit
        }
        17 -> {
            (b as AppointmentStepSevenFragment).onCloseClicked()
            Unit
        }
        18 -> {
            (b as AppointmentStepSixFragment).onNextClicked()
            Unit
        }
        19 -> {
            (b as AppointmentTutorialStepThreeFragment).onNextClicked()
            Unit
        }
        20 -> {
            (b as AppointmentTutorialStepTwoFragment).onNextClicked()
            Unit
        }
        21 -> {
            val writer =
                b as ChannelWriter
            I_2.w(d0_2.a, P.b, ChannelWriteTask(writer.source, writer, null), 2)
        }
        22 -> {
            val view = b as CardExpiryDateTextFieldView
            view.valid = true
            // valid is set on every call, but the visual reset happens only when the field
            // currently shows INVALID. A field in another state keeps its background.
            if (view.currentState == CardExpiryDateTextFieldView.ExpiryValidityState.INVALID) {
                view.setState(CardExpiryDateTextFieldView.ExpiryValidityState.NORMAL)
                view.binding.textFieldLayout.setBackgroundResource(2131230982)
            }
            Unit
        }
        23 -> {
            b as p
        }
        24 -> {
            (b as ConsultDoctorTutorialStepOneFragment).onNextClicked()
            Unit
        }
        25 -> {
            (b as ConsultDoctorTutorialFinalStepFragment).onCloseClicked()
            Unit
        }
        26 -> {
            (b as MedicineTutorialStepOneFragment).onNextClicked()
            Unit
        }
        27 -> {
            val fragment = b as MedicineStepThreeFragment
            // The view model's timer is cancelled before the close click so that it does not keep
            // running after the tutorial step is dismissed.
            val timer = fragment.viewModelLazy.value.timer
            timer.cancel()
            fragment.onCloseClicked()
            Unit
        }
        28 -> {
            (b as MedicineStepTwoFragment).onNextClicked()
            Unit
        }
        else -> {
            val callback = (b as EmailVerificationView).verifyEmailListener
            // A null listener makes this branch do nothing. A non-null listener must be a
            // CallbackAdapter, or the cast throws.
            if (callback != null) {
                val callbackAdapter = callback as CallbackAdapter
                callbackAdapter.action.invoke()
            }
            Unit
        }
    }
}
