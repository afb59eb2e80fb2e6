/*
 * Extends BaseViewModel, adding just the unpaid order detail given at construction.
 */
package app.ui.actions

import com.galvara.core.model.activities.ActivityDetail
import app.base.BaseViewModel

class UnpaidOrderState(val activityDetail: ActivityDetail.UnpaidOrder) : BaseViewModel()
