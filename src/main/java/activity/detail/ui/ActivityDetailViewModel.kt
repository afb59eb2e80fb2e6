/*
 * Holds the detail use case and a LiveData for the loaded detail, and passes launching and errors
 * through to base-class helpers. Loading runs the use case as a flow for one reference code and
 * collects it into an ActivityDetailCollector built on this view model.
 */
package activity.detail.ui

import activities.RefCodeParams
import activities.RefCodeUseCase
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.MutableLiveData
import app.coroutines2.BaseViewModel

class ActivityDetailViewModel(
    val getMyActivityDetailUseCase: RefCodeUseCase,
) : BaseViewModel() {

    val activityDetailLiveData: MutableLiveData<Any> = MutableLiveData()

    fun launchWithErrorHandling(block: suspend () -> Unit) = launchWithMessage(block)

    /** Loads the detail of one activity; ActivityDetailCollector posts it or shows the error. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadActivityDetail(refCode: String) {
        getMyActivityDetailUseCase.asFlow(RefCodeParams(refCode))
            .collect(ActivityDetailCollector(this) as FlowCollector<Any?>)
    }

    /**
     * A null message is shown as an empty string.
     */
    fun showError(message: String?) = showGeneralError(message.orEmpty())
}
