/*
 * Exposes the detail use case to callers such as ActivityDetailCollector2, plus an empty
 * MutableLiveData slot for an ActivityDetail.
 */
package app.ui.actions

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.usecase.GetMyActivityDetailUseCase
import com.galvara.core.model.activities.ActivityDetail

class ActivityDetailViewModel(
    val getMyActivityDetailUseCase: GetMyActivityDetailUseCase
) : BaseViewModel() {

    val activityDetailLiveData = MutableLiveData<ActivityDetail>()
}
