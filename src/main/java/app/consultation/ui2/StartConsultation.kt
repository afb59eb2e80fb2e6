package app.consultation.ui2

import app.core.NavigationAction
import com.galvara.core.model.consultation.ConsultationDataModel

/** Opens the consultation the lobby waited for. */
data class StartConsultation(val consultationDataModel: ConsultationDataModel) : NavigationAction
