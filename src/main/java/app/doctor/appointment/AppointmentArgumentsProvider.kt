/*
 * Three small callables that each hold the appointment page fragment and read from it only when
 * invoked. One reads the appointment type from the fragment's arguments, one wraps the fragment's
 * appointment type as Koin parameters, and one retries the fragment's paging adapter.
 */
package app.doctor.appointment

import android.os.Build
import com.galvara.core.model.doctor.AppointmentType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal class AppointmentArgumentsProvider(private val fragment: DoctorAppointmentPageFragment) : Function0<AppointmentType> {
    /**
     * API 33 and later use the typed getSerializable overload, and older versions use the untyped
     * one. In both cases a missing arguments bundle makes requireArguments throw, and a missing
     * key makes the cast fail on null.
     */
    override fun invoke(): AppointmentType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        fragment.requireArguments().getSerializable("appointmentType", AppointmentType::class.java) as AppointmentType
    } else {
        fragment.requireArguments().getSerializable("appointmentType") as AppointmentType
    }
}

internal class AppointmentParametersProvider(private val fragment: DoctorAppointmentPageFragment) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder = parametersOf(fragment.appointmentType)
}

internal class PagingRetryAction(private val fragment: DoctorAppointmentPageFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.pagingAdapter.retry()
    }
}
