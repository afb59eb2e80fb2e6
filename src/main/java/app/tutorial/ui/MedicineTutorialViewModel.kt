package app.tutorial.ui

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import tutorial.TutorialState

/** The medicine tutorial's page state, shared by MedicineTutorialActivity and its steps. */
class MedicineTutorialViewModel : BaseViewModel(), TutorialState {
    override val tutorialStep = MutableLiveData(0)

    /** Posted when [timer] runs out: step three's balloon stops pointing and moves to the left. */
    val state = MutableLiveData<Unit>()

    /** Started when step three is shown; cancelled when the tutorial closes before it runs out. */
    val timer: CountDownTimer = object : CountDownTimer(POINTER_MILLIS, POINTER_MILLIS) {
        // Only the end of the countdown matters; there is nothing to show per tick.
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() {
            state.value = Unit
        }
    }

    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    companion object {
        /** How long step three's balloon points at the new schedule before it settles. */
        const val POINTER_MILLIS = 3_000L
    }
}
