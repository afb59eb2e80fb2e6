package app.activeplans

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import health.usecase.GetOrderHealthUseCase
import health.usecase.OrderRefParams
import program.ProgramUI

class MyProgramsViewModel(
    private val getMyProgramsUseCase: GetOrderHealthUseCase
) : BaseViewModel() {

    val programsData = MutableLiveData<List<ProgramUI>>()

    /**
     * The order reference is passed as OrderRefParams. This suspends until the flow completes, and
     * each emission goes to MyProgramsCollector.
     */
    suspend fun collectMyPrograms(orderRef: String) {
        getMyProgramsUseCase.asFlow(OrderRefParams(orderRef)).collect(MyProgramsCollector(this, orderRef))
    }

    /** Loads the active plan bought under the order reference [refCode] into [programsData]. */
    fun loadMyPrograms(refCode: String) {
        launchWithMessage { collectMyPrograms(refCode) }
    }
}
