package app.login.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.coroutines2.BaseViewModel
import app.notification.setup.SetUpTokenUseCase
import auth.GetAuthSessionUseCase
import com.galvara.core.configuration.ConfigurationManager
import consent.AuthRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SessionViewModel(
    val configurationManager: ConfigurationManager,
    setUpTokenFirebaseUseCase: SetUpTokenUseCase,
    val getConsentListUserUseCase: AuthRepository,
    val isUserLoggedInUseCase: GetAuthSessionUseCase,
) : BaseViewModel() {

    val configSyncedState = SingleLiveEvent<Boolean>()

    val sessionState = MutableLiveData<Result<Session>>()
    /**
     * Same object as sessionState, not a copy.
     */
    val session = sessionState

    val resumeAuthState = MutableLiveData<BaseState<ResumeAuthResponse>>()

    init {
        // Runs once when the view model is created, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                configurationManager.syncConfigurations()
                // Posted only after a successful sync; on failure observers never receive this
                // event.
                configSyncedState.postValue(true)
            } catch (e: Exception) {
                e.toString()
                e.printStackTrace()
            }
        }
    }
}
