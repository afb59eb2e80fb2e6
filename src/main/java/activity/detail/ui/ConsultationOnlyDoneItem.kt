/*
 * View model that exposes the consultation-done detail it was constructed with.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class ConsultationOnlyDoneItem(
    activityDetail: ActivityDetail.ConsultationOnlyDone
) : BaseViewModel() {

    val consultationOnlyDone = activityDetail
}
