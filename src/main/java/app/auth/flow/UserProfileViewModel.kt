/*
 * Holds the profile being edited and the use cases that the profile jobs call, and exposes the
 * events those jobs post. On creation it starts collecting the login-method flow into a
 * LoginMethodCollector.
 */
package app.auth.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.galvara.core.model.auth.UserProfileUi
import domain.CartService
import domain.IsUserProfileChangedUseCase
import domain.ProfileRepositoryImpl
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class UserProfileViewModel(
    val initialUserProfile: UserProfileUi, // Auth user-profile.
    val updateProfileDataUseCase: ProfileRepositoryImpl,
    val isUserProfileChangedUseCase: IsUserProfileChangedUseCase,
    val getLoginMethodUseCase: CartService
) : BaseViewModel() {

    val profileDataEvent = MutableLiveData<Unit>()
    val progressEvent = SingleLiveEvent<Unit>()
    val successEvent2 = SingleLiveEvent<Boolean>()
    val otpEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Unit>()

    init {
        // Collection starts in the constructor and is cancelled when viewModelScope is cleared
        // along with the view model.
        viewModelScope.launch {
            getLoginMethodUseCase.execute(Unit).collect(LoginMethodCollector(this@UserProfileViewModel))
        }
    }
}
