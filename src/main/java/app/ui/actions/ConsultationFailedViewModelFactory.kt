/*
 * Carries a ConsultationFailed detail as a BaseViewModel subclass, adding no behavior.
 */
package app.ui.actions

import app.base.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class ConsultationFailedViewModelFactory(
    val activityDetail: ActivityDetail.ConsultationFailed
) : BaseViewModel()
