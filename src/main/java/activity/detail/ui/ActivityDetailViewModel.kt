package activity.detail.ui

import activities.RefCodeUseCase
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel

class ActivityDetailViewModel(
    val getMyActivityDetailUseCase: RefCodeUseCase,
) : BaseViewModel() {

    /**
     * Typed as Any, so observers must check or cast the posted value themselves.
     */
    val activityDetailLiveData: MutableLiveData<Any> = MutableLiveData()
}
