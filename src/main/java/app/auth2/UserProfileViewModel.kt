/*
 * Loads the user profile once, when the model is created, and posts the data of each successful
 * result to events. Other results are dropped.
 */
package app.auth2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.coroutines2.BaseViewModel
import auth.GetUserProfileUseCase
import livedata.SingleLiveEvent
import com.galvara.core.model.Result

class UserProfileViewModel(
    val getUserProfileUseCase: GetUserProfileUseCase
) : BaseViewModel() {

    val events = SingleLiveEvent<Any>()

    init {
        viewModelScope.launch {
            // This runs in viewModelScope, so collection stops when the model is cleared.
            getUserProfileUseCase.asFlow(Unit)
                .collect {
                    // The screen and the edit action read the profile itself (UserProfileUi).
                    if (it is Result.Success) events.postValue(it.data)
                }
        }
    }
}
