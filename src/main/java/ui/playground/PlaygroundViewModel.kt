package ui.playground

import app.coroutines2.BaseViewModel
import doctor.DoctorDiscoveryPageUseCase
import doctor.DoctorsPageUseCase

/**
 * Developer playground screen; its "appointment list" button loads the instant and the scheduled
 * doctor pages side by side through these use cases.
 */
class PlaygroundViewModel(
    val doctorsPageUseCase: DoctorsPageUseCase,
    val doctorDiscoveryPageUseCase: DoctorDiscoveryPageUseCase
) : BaseViewModel()
