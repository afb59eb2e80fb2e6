package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

/**
 * View model holding the unpaid order shown on its activity detail screen.
 */
class UnpaidOrderEvent(
    val activityDetail: ActivityDetail.UnpaidOrder
) : BaseViewModel()
