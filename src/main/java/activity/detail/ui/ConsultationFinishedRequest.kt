/*
 * A BaseViewModel subclass that only carries the ConsultationFinished value given at construction.
 */
package activity.detail.ui

import app.coroutines2.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail.ConsultationFinished

class ConsultationFinishedRequest(val activityDetail: ConsultationFinished) : BaseViewModel()
