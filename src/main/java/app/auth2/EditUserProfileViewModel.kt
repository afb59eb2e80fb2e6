/*
 * Backs the edit profile screen. Construction starts collecting the login method flow into
 * VerificationResultCollector. Form edits are compared with initialUserProfile through
 * isProfileChanged, and saving hands the form to updateProfileData. Saving needs a LoginMethod to
 * already be the current value of errorEvent, so it only works once the init collection has
 * produced one. Results reach the screen through the LiveData and SingleLiveEvent fields.
 */
package app.auth2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.BaseViewModel
import auth.FetchLoginMethodUseCase
import auth.UserProfileUnchangedCheck
import auth.ValidateProfileUseCase
import com.galvara.core.configuration.ConfigurationManager
import auth.LoginMethod
import com.galvara.core.model.auth.PersonalInfoUi
import com.galvara.core.model.auth.UserProfileUi
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class EditUserProfileViewModel(
    val initialUserProfile: UserProfileUi,
    val updateProfileDataUseCase: ValidateProfileUseCase,
    val isUserProfileChangedUseCase: UserProfileUnchangedCheck,
    private val getLoginMethodUseCase: FetchLoginMethodUseCase,
    private val configurationManager: ConfigurationManager,
) : BaseViewModel() {

    /**
     * Fixed at construction and later sent as isEmailOptional. For example, with the
     * optional-email setting on and a loaded email of "  ", it is true; a non-blank email makes it
     * false.
     */
    val optionalEmailRegistration: Boolean =
        configurationManager.isEnableOptionalRegistrationEmail && initialUserProfile.email.isBlank()

    val userProfileLiveData = MutableLiveData<Any>()

    val navigationEvent = SingleLiveEvent<Any>()

    val profileChangedEvent = SingleLiveEvent<Boolean>()

    val errorEvent = SingleLiveEvent<Any>()

    val messageEvent = SingleLiveEvent<Any>()

    init {
        viewModelScope.launch {
            getLoginMethodUseCase
                .asFlow(Unit)
                .collect(VerificationResultCollector(this@EditUserProfileViewModel))
        }
    }

    /** Re-checks whether the form differs from the loaded profile (posted to profileChangedEvent). */
    suspend fun updateProfileFormState(profileUi: PersonalInfoUi) = isProfileChanged(profileUi)

    /**
     * Saves the form with the login method loaded at start (VerificationResultCollector posts it to
     * errorEvent); nothing is sent before that has arrived.
     */
    fun saveUpdateProfile(profileUi: PersonalInfoUi) {
        val loginMethod = errorEvent.value as? LoginMethod ?: return
        viewModelScope.launch { updateProfileData(profileUi, loginMethod) }
    }
}
