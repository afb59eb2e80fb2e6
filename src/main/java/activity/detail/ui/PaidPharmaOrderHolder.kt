/*
 * View model that only keeps the PaidPharmaOrder it was built with, exposed as pharmaOrder.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail.PaidPharmaOrder

class PaidPharmaOrderHolder(
    activityDetail: PaidPharmaOrder,
) : BaseViewModel() {
    val pharmaOrder = activityDetail
}
