package program

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import health.usecase.GetHealthSummaryUseCase

class ProgramSubListViewModel(
    private val programsSubUseCase: GetHealthSummaryUseCase,
) : BaseViewModel() {
    val programsLiveData = MutableLiveData<Any?>()

    val subProgramsLiveData = MutableLiveData<Any?>()

    // True when both lists are null or empty
    val combinedLiveData: MediatorLiveData<Any?> = MediatorLiveData<Any?>().apply {
        fun refresh() {
            // A value that is not a Collection throws ClassCastException here.
            val programsEmpty = (programsLiveData.value as Collection<*>?).isNullOrEmpty()
            val subProgramsEmpty = (subProgramsLiveData.value as Collection<*>?).isNullOrEmpty()
            value = programsEmpty && subProgramsEmpty
        }

        addSource(programsLiveData) { refresh() }
        addSource(subProgramsLiveData) { refresh() }

        // Seeds the value before any source emits, so observers start with true while both lists
        // are still null.
        refresh()
    }

    val filteredLiveData = MediatorLiveData<Any?>()

    val selectedLiveData: MediatorLiveData<Any?> = MediatorLiveData<Any?>()

    init {
        launchWithEmptyMessage {
            programsSubUseCase.asFlow(Unit).collect {
                programsLiveData.value = it
            }
        }
    }
}
