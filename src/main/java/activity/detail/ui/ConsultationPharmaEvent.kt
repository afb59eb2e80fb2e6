/*
 * A view model that only carries the pharma consultation detail given when it is constructed.
 */
package activity.detail.ui

import com.galvara.core.model.activities.ActivityDetail
import app.coroutines2.BaseViewModel

class ConsultationPharmaEvent(
    val activityDetail: ActivityDetail.ConsultationPharma,
) : BaseViewModel()
