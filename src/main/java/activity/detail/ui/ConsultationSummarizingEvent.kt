/*
 * A view model holding only the summarizing consultation detail passed in at construction.
 */
package activity.detail.ui

import com.galvara.core.model.activities.ActivityDetail
import app.coroutines2.BaseViewModel

class ConsultationSummarizingEvent(
    val activityDetail: ActivityDetail.ConsultationSummarizing,
) : BaseViewModel()
