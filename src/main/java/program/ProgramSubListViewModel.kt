package program

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel
import com.galvara.fit.model.ProgramSubListItemUI
import health.usecase.GetHealthSummaryUseCase

class ProgramSubListViewModel(
    private val programsSubUseCase: GetHealthSummaryUseCase,
) : BaseViewModel() {
    @JvmField
    val programsLiveData = MutableLiveData<List<ProgramSubListItemUI>>()

    @JvmField
    val subProgramsLiveData = MutableLiveData<List<ProgramSubListItemUI>>()

    // Both lists together: empty when both are null or empty
    @JvmField
    val combinedLiveData: MediatorLiveData<List<ProgramSubListItemUI>> = MediatorLiveData<List<ProgramSubListItemUI>>().apply {
        fun refresh() {
            val programs = programsLiveData.value.orEmpty()
            val subPrograms = subProgramsLiveData.value.orEmpty()
            value = programs + subPrograms
        }

        addSource(programsLiveData) { refresh() }
        addSource(subProgramsLiveData) { refresh() }

        // Seeds the value before any source emits, so observers start with an empty list while
        // both lists are still null.
        refresh()
    }

    // The sub-programs (inactive subscriptions) as they are shown.
    @JvmField
    val filteredLiveData = MediatorLiveData<List<ProgramSubListItemUI>>().apply {
        addSource(subProgramsLiveData) { value = it }
    }

    @JvmField
    val selectedLiveData: MediatorLiveData<ProgramSubListItemUI?> = MediatorLiveData<ProgramSubListItemUI?>()

    init {
        launchWithMessage {
            programsSubUseCase.asFlow(Unit).collect(ProgramSubsCollector(this))
        }
    }

    fun onSelectProgram(item: ProgramSubListItemUI) {
        selectedLiveData.value = item
    }

    fun onSelectSubProgram(item: ProgramSubListItemUI) {
        selectedLiveData.value = item
    }
}
