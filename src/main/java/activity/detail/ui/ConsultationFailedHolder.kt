/*
 * Holds a single ConsultationFailed detail inside a view model so that screens can read it.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class ConsultationFailedHolder(
    val activityDetail: ActivityDetail.ConsultationFailed
) : BaseViewModel()
