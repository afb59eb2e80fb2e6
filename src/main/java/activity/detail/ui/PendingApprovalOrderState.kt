/*
 * View model that holds only the pending-approval-order detail passed in at construction.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class PendingApprovalOrderState(
  val activityDetail: ActivityDetail.PendingApprovalOrder
) : BaseViewModel()
