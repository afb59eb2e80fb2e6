package tutorial

import androidx.lifecycle.MutableLiveData

/**
 * Where a tutorial is, kept by the tutorial's view model: the page to show, or [STEP_COMPLETE].
 * Pages move it on; the host [TutorialActivity] follows it.
 */
interface TutorialState {
    /** Index of the page to show; starts at 0. */
    val tutorialStep: MutableLiveData<Int>

    /** Moves on to the next page. */
    fun setCurrentStep() {
        tutorialStep.value = (tutorialStep.value ?: 0) + 1
    }

    /** Ends the tutorial; the host screen closes. */
    fun setStateToComplete() {
        tutorialStep.value = STEP_COMPLETE
    }

    companion object {
        const val STEP_COMPLETE = -1
    }
}
