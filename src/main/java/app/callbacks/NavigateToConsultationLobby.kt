/*
 * Navigation event carrying a PreConsultationModel for the consultation lobby.
 */
package app.callbacks

import com.galvara.core.model.consultation.PreConsultationModel

data class NavigateToConsultationLobby(
    val preConsultationModel: PreConsultationModel
) : NavigationEvent()
