/*
 * Holds one consultation-only-done activity detail in a BaseViewModel subclass.
 */
package app.ui.actions

import app.base.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

class ConsultationOnlyDoneState(
  val activityDetail: ActivityDetail.ConsultationOnlyDone,
) : BaseViewModel()
