/*
 * Wraps one paid-order activity detail in a BaseViewModel subclass and adds no behaviour.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class PaidOrderParams(
    val activityDetail: ActivityDetail.PaidOrder
) : BaseViewModel()
