package app.login.pin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import livedata.SingleLiveEvent
import app.coroutines2.BaseViewModel
import app.notification.setup.SetUpTokenUseCase
import auth.GetAuthSessionUseCase
import com.galvara.core.configuration.ConfigurationManager
import app.consent.GetConsentListUserUseCase
import app.core.NavigationAction
import com.galvara.core.configuration.model.AppVersionAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import identity.IdentityRepository

class SessionViewModel(
    val configurationManager: ConfigurationManager,
    setUpTokenFirebaseUseCase: SetUpTokenUseCase,
    val getConsentListUserUseCase: GetConsentListUserUseCase,
    val isUserLoggedInUseCase: GetAuthSessionUseCase,
    val identityRepository: IdentityRepository = IdentityRepository(),
) : BaseViewModel() {

    val configSyncedState = SingleLiveEvent<Boolean>()

    val sessionState = MutableLiveData<NavigationAction>()
    /**
     * Same object as sessionState, not a copy.
     */
    val session = sessionState

    /** Whether this app version is current, may be updated, or must be updated. */
    val appVersionAvailability = SingleLiveEvent<AppVersionAvailability>()

    /** The Firebase installation id, once the installation task has delivered it. */
    var installationId: String? = null

    /**
     * Asks for the user's consents: opens the consents screen when one is still unanswered,
     * otherwise goes on to home (see [ConsentCollector]).
     */
    suspend fun checkConsents() = collectConsents()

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
