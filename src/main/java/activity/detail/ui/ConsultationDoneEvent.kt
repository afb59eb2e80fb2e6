package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

/**
 * View model holding the finished consultation with prescription shown on its activity detail screen.
 */
class ConsultationDoneEvent(
    val activityDetail: ActivityDetail.ConsultationPresDone
) : BaseViewModel()
