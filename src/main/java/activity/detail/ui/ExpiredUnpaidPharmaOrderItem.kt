/*
 * View model that exposes the expired unpaid pharmacy order detail passed to its constructor.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class ExpiredUnpaidPharmaOrderItem(
    activityDetail: ActivityDetail.ExpiredUnpaidPharmaOrder
) : BaseViewModel() {

    val expiredUnpaidPharmaOrder = activityDetail
}
