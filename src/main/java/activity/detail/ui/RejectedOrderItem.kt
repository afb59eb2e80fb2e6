/*
 * View model that keeps the rejected order detail it receives.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class RejectedOrderItem(
    activityDetail: ActivityDetail.RejectedOrder
) : BaseViewModel() {

    val rejectedOrder = activityDetail
}
