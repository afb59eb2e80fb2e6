/*
 * View model for the home screen that starts its loading in init. It always collects the home
 * banner page flow, and it also collects the required-agreements check when a user is signed in.
 * ObservePrivacyPolicyCoroutine and ObserveTermAndConditionCoroutine read the two internal
 * agreement use cases. launchTask lets outside code run that kind of suspend work in
 * viewModelScope.
 */
package notification.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import banner.BannerPageParams
import banner.GetBannerPageUseCase
import app.coroutines2.BaseViewModel
import app.featureflags.FeatureFlags
import app.notification.GetRemindersUseCase
import agreement.CheckRequiredAgreementsUseCase
import agreement.AcceptPrivacyPolicyUseCase
import agreement.AcceptTermAndConditionUseCase
import agreement.LoadAgreementsAction
import agreement.LoadTermsAgreementAction
import auth.GetAuthSessionUseCase
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.home.BannerPage
import com.galvara.core.model.tnc.Agreement
import kotlinx.coroutines.launch

class HomeViewModel(
    private val getBannersUseCase: GetBannerPageUseCase,
    isUserLoggedInUseCase: GetAuthSessionUseCase,
    getRemindersUseCase: GetRemindersUseCase,
    private val checkAgreementsUpdatedUseCase: CheckRequiredAgreementsUseCase,
    internal val getTermAndConditionUseCase: LoadTermsAgreementAction,
    internal val getPrivacyPolicyUseCase: LoadAgreementsAction,
    acceptTermAndConditionUseCase: AcceptTermAndConditionUseCase,
    acceptPrivacyPolicyUseCase: AcceptPrivacyPolicyUseCase,
    tdhAnalytics: FeatureFlags
) : BaseViewModel() {

    val termsState = MutableLiveData<Agreement>()
    val isLoading = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            // postValue queues the value for the main thread instead of setting it at once.
            isLoading.postValue(true)
            getBannersUseCase.asFlow(BannerPageParams(BannerPage.HOME))
                .collect(BannersCollector(this@HomeViewModel))
        }
        // Agreements are only checked for a signed-in user.
        val isUserLoggedIn = try {
            (isUserLoggedInUseCase.execute().data as String).isNotEmpty()
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            // Only a missing identity is treated as signed out here; any other exception thrown by
            // execute is not caught and escapes init.
            false
        }
        // Signed in means data is a non-empty String, so an empty string skips the agreement
        // check, and data of another type throws ClassCastException.
        if (isUserLoggedIn) {
            viewModelScope.launch {
                checkAgreementsUpdatedUseCase.asFlow(Unit)
                    .collect(AgreementsUpdatedCollector(this@HomeViewModel))
            }
        }
    }

    /** Runs [task] in this view model's scope. */
    fun launchTask(task: suspend () -> Unit) {
        // Returns without waiting for task; the coroutine is cancelled together with
        // viewModelScope when the view model is cleared.
        viewModelScope.launch { task() }
    }
}
