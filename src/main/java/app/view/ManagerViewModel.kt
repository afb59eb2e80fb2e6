package app.view

import androidx.lifecycle.ViewModel
import app.conversation.AudioRouteController

/** The audio output sheet's view model: the call's audio route (devices, selection, switching). */
class ManagerViewModel(val manager: AudioRouteController) : ViewModel()
