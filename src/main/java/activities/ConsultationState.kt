package activities

import app.core.NavigationAction

/**
 * Actions of the NSHO landing screen: [None] continues to a new report once the user is signed in.
 */
sealed class ConsultationState : NavigationAction {
    object None : ConsultationState()
}
