package app.doctor.appointment

import android.os.Build
import app.payment.checkout.BundleExtras
import com.galvara.core.model.doctor.AppointmentType
import di.InjectionParameters

internal class AppointmentArgumentsProvider(private val fragment: DoctorAppointmentPageFragment) : Function0<AppointmentType> {
    /**
     * From API 33 the typed Bundle lookup is used; older releases read the untyped serializable.
     */
    override fun invoke(): AppointmentType = if (Build.VERSION.SDK_INT >= 33) {
        BundleExtras.getAppointmentType(fragment.requireArguments()) as AppointmentType
    } else {
        // A missing or differently typed argument makes the cast throw.
        fragment.requireArguments().getSerializable("appointmentType") as AppointmentType
    }
}

internal class AppointmentParametersProvider(private val fragment: DoctorAppointmentPageFragment) : Function0<InjectionParameters> {
    /**
     * The appointment type is the only injection parameter, at index 0.
     */
    override fun invoke(): InjectionParameters =
        InjectionParameters(arrayOf<Any?>(fragment.appointmentType).toMutableList())
}

internal class PagingRetryAction(private val fragment: DoctorAppointmentPageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.pagingAdapter.retry()
    }
}
