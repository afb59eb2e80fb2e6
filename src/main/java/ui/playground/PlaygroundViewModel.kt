package ui.playground

import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseViewModel
import doctor.DoctorDiscoveryPageUseCase
import doctor.DoctorsPageUseCase
import doctor.PageParams
import doctor.PageRequestParams
import kotlinx.coroutines.launch

/**
 * Developer playground screen; its "appointment list" button loads the instant and the scheduled
 * doctor pages side by side through these use cases.
 */
class PlaygroundViewModel(
    val doctorsPageUseCase: DoctorsPageUseCase,
    val doctorDiscoveryPageUseCase: DoctorDiscoveryPageUseCase
) : BaseViewModel() {

    /** Loads the first page of instant doctors; InstantDoctorCollector ends the loading state. */
    fun loadInstantDoctors() {
        viewModelScope.launch {
            doctorsPageUseCase.asFlow(PageParams(1, PAGE_SIZE)).collect(InstantDoctorCollector(this@PlaygroundViewModel))
        }
    }

    /** Loads the first page of scheduled doctors; ScheduleDoctorCollector ends the loading state. */
    fun loadScheduleDoctors() {
        viewModelScope.launch {
            doctorDiscoveryPageUseCase.asFlow(PageRequestParams(1, PAGE_SIZE)).collect(ScheduleDoctorCollector(this@PlaygroundViewModel))
        }
    }

    private companion object {
        /** The page size of the doctor lists. */
        const val PAGE_SIZE = 10
    }
}
