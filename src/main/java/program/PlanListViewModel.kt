package program

import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import health.usecase.RefreshHealthUseCase

class PlanListViewModel(
    private val programsUseCase: RefreshHealthUseCase,
) : BaseViewModel() {
    @JvmField
    val programs = MutableLiveData<List<ProgramUI>>()

    var initialScreen: String? = null

    var programListUrl: String = ""

    /**
     * Collection starts when the view model is created, and each emission goes to
     * ProgramListCollector, which replaces the programs value.
     */
    init {
        reload()
    }

    /** Loads the programs again, e.g. after a purchase returned RESULT_OK. */
    fun reload() {
        launchWithMessage {
            programsUseCase.asFlow(Unit).collect(ProgramListCollector(this))
        }
    }
}
