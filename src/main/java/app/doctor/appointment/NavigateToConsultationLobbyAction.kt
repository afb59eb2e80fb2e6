/*
 * View state requesting navigation to the consultation lobby, carrying the whole pre-consultation
 * model; toString drops the "Action" suffix.
 */
package app.doctor.appointment

import com.galvara.core.model.consultation.PreConsultationModel

internal data class NavigateToConsultationLobbyAction(
    val preConsultationModel: PreConsultationModel,
) : ViewState() {
    override fun toString(): String = "NavigateToConsultationLobby(preConsultationModel=$preConsultationModel)"
}
