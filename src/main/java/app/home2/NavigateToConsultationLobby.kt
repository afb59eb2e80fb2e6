/*
 * AppEvent carrying the PreConsultationModel that the consultation lobby is opened with.
 */
package app.home2

import com.galvara.core.model.consultation.PreConsultationModel

data class NavigateToConsultationLobby(val preConsultationModel: PreConsultationModel) : AppEvent()
