/*
 * View model that only holds the consultation passed to it at construction.
 */
package app.consultation.ui2

import app.coroutines2.BaseViewModel
import com.galvara.core.model.consultation.ConsultationDataModel

class ConsultationDataState(
    val consultationDataModel: ConsultationDataModel
) : BaseViewModel()
