/*
 * View model that holds the expired unpaid order detail given at construction.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class ExpiredUnpaidOrderItem(
    activityDetail: ActivityDetail.ExpiredUnpaidOrder
) : BaseViewModel() {

    val expiredUnpaidOrder = activityDetail
}
