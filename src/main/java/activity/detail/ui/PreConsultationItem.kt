/*
 * View model that keeps the pre-consultation detail it receives.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class PreConsultationItem(
    activityDetail: ActivityDetail.PreConsultation
) : BaseViewModel() {

    val preConsultation = activityDetail
}
