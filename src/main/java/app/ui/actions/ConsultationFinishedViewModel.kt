package app.ui.actions

import app.base.BaseViewModel
import com.galvara.core.model.activities.ActivityDetail

/**
 * Holds the finished consultation shown on the consultation-finished activity screen.
 */
internal class ConsultationFinishedViewModel(
  val activityDetail: ActivityDetail.ConsultationFinished
) : BaseViewModel()
