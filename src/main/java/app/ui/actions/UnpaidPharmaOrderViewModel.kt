/*
 * Holds the unpaid pharma order detail it is constructed with and adds nothing else.
 */
package app.ui.actions

import app.base.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class UnpaidPharmaOrderViewModel(
    val activityDetail: ActivityDetail.UnpaidPharmaOrder,
) : BaseViewModel() {

}
