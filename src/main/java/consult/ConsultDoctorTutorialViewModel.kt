package consult

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import tutorial.TutorialState

/** The consultation tutorial's page state, shared by ConsultDoctorTutorialActivity and its steps. */
class ConsultDoctorTutorialViewModel : BaseViewModel(), TutorialState {
    override val tutorialStep = MutableLiveData(0)
}
