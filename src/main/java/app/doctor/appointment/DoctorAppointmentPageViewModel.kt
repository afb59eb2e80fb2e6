/*
 * Builds the paged doctor list for one appointment type, choosing the paging source by that type.
 * It caches the stream in viewModelScope, so it survives configuration changes and is shared by
 * later observers.
 */
package app.doctor.appointment

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.coroutines2.BaseViewModel
import com.galvara.core.model.doctor.AppointmentType
import doctor.DoctorDiscoveryPageUseCase
import doctor.DoctorPagingSource
import doctor.DoctorPagingSource2
import doctor.DoctorsPageUseCase

class DoctorAppointmentPageViewModel(
    val appointmentType: AppointmentType,
    val getInstantDoctorPageUseCase: DoctorsPageUseCase,
    val getScheduleDoctorPageUseCase: DoctorDiscoveryPageUseCase,
) : BaseViewModel() {

    var isInitialized = false

    /**
     * The factory runs for every new paging generation, such as after a refresh, so each refresh
     * gets a fresh source. Pages hold 10 items.
     */
    val doctorPagingData = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            when (appointmentType) {
                // INSTANT pages come from DoctorsPageUseCase and SCHEDULE pages from
                // DoctorDiscoveryPageUseCase; the when has no else branch.
                AppointmentType.INSTANT -> DoctorPagingSource2(getInstantDoctorPageUseCase)
                AppointmentType.SCHEDULE -> DoctorPagingSource(getScheduleDoctorPageUseCase)
            }
        }
    ).liveData.cachedIn(viewModelScope)
}
