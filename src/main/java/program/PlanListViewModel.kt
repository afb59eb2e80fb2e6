package program

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import health.usecase.RefreshHealthUseCase

class PlanListViewModel(
    private val programsUseCase: RefreshHealthUseCase,
) : BaseViewModel() {
    val programs = MutableLiveData<Any>()

    var initialScreen: String? = null

    var programUrl: String = ""

    /**
     * Collection starts when the view model is created, and each emission replaces the programs
     * value.
     */
    init {
        launchWithEmptyMessage {
            programsUseCase.asFlow(Unit).collect { 
                programs.value = it
            }
        }
    }
}
