package appointment

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import tutorial.TutorialState

/** The booking tutorial's page state, shared by AppointmentTutorialActivity and its steps. */
class AppointmentTutorialViewModel : BaseViewModel(), TutorialState {
    override val tutorialStep = MutableLiveData(0)
}
