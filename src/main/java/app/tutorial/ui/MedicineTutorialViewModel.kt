package app.tutorial.ui

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import tutorial.TutorialState

/** The medicine tutorial's page state, shared by MedicineTutorialActivity and its steps. */
class MedicineTutorialViewModel : BaseViewModel(), TutorialState {
    override val tutorialStep = MutableLiveData(0)
}
