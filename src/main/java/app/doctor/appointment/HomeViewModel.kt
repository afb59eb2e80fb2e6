/*
 * Backs a home screen. Construction starts a banner load from one of two sources, picked by a
 * configuration flag. For a user with a non-empty identity, it also loads reminders and checks the
 * required agreements. Collector objects receive this view model and write results into its public
 * LiveData fields. The use cases are public properties so that separate job classes can collect
 * from them too. Every load runs in viewModelScope, so all of them stop when the view model is
 * cleared.
 */
package app.doctor.appointment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import agreement.AcceptPrivacyPolicyUseCase
import agreement.AcceptTermAndConditionUseCase
import agreement.CheckRequiredAgreementsUseCase
import agreement.LoadAgreementsAction
import agreement.LoadTermsAgreementAction
import app.featureflags.FeatureFlags
import app.continuation.GetShortcutMenusUseCase
import app.coroutines2.BaseViewModel
import app.notification.GetRemindersUseCase
import app.notification.Params as RemindersParams
import auth.GetAuthSessionUseCase
import banner.BannerPageParams
import banner.GetBannerPageUseCase
import banner.GetBannersUseCase
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.configuration.model.ShortcutMenu
import com.galvara.core.model.Result
import com.galvara.core.model.common.BannerItemUI as BannerUI
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.home.BannerPage
import com.galvara.core.model.notification.RemindersLocation
import kotlinx.coroutines.launch

class HomeViewModel constructor(
    val isUserLoggedInUseCase: GetAuthSessionUseCase,
    val getBannersUseCase: GetBannerPageUseCase,
    val getAppBannersUseCase: GetBannersUseCase,
    val getShortcutMenusUseCase: GetShortcutMenusUseCase,
    val configurationManager: ConfigurationManager,
    val getRemindersUseCase: GetRemindersUseCase,
    val checkAgreementsUpdatedUseCase: CheckRequiredAgreementsUseCase,
    val getTermAndConditionUseCase: LoadTermsAgreementAction,
    val getPrivacyPolicyUseCase: LoadAgreementsAction,
    acceptTermAndConditionUseCase: AcceptTermAndConditionUseCase,
    acceptPrivacyPolicyUseCase: AcceptPrivacyPolicyUseCase,
    val tdhAnalytics: FeatureFlags
) : BaseViewModel() {

    @JvmField val bannerLiveData = MutableLiveData<List<BannerUI>?>()
    /**
     * Set to true before either banner load starts; nothing in this class sets it back to false.
     */
    @JvmField val loadingLiveData = MutableLiveData<Boolean>()

    @JvmField val quickActionsLiveData = MutableLiveData<List<ShortcutMenu>>()
    @JvmField val actionsLiveData = MutableLiveData<List<*>>()

    @JvmField val remindersLoadingLiveData = MutableLiveData<Boolean>()

    init {
        // The new back-office path takes no parameters, while the legacy path asks for banners of
        // a single page.
        if (configurationManager.isEnableNewBackOffice) {
            viewModelScope.launch {
                loadingLiveData.postValue(true)
                getAppBannersUseCase.asFlow(Unit).collect(AppBannersCollector(this@HomeViewModel))
            }
        } else {
            viewModelScope.launch {
                loadingLiveData.postValue(true)
                val params = BannerPageParams(BannerPage.MEET_DOCTOR)
                getBannersUseCase.asFlow(params).collect(HomeBannersCollector(this@HomeViewModel))
            }
        }

        // A guest still gets banners, but reminders and the agreement check run only when an
        // identity is present.
        if (isIdentityMissing().not()) {
            loadReminders()

            viewModelScope.launch {
                checkAgreementsUpdatedUseCase.asFlow(Unit).collect(AgreementResultCollector(this@HomeViewModel))
            }

        }
    }

    /**
     * Public so the screen can refresh. Each call launches a separate collection, and earlier ones
     * are not cancelled.
     */
    fun loadReminders() {
        viewModelScope.launch {
            remindersLoadingLiveData.postValue(true)
            val params = RemindersParams(RemindersLocation.HOME)
            getRemindersUseCase.asFlow(params).collect(
                ListResultCollector(this@HomeViewModel)
            )
        }
    }

    // An empty identity counts as missing, like a missing one.
    fun isIdentityMissing(): Boolean {
        // Only the not-found exception counts as missing; any other exception from execute
        // propagates, and inside init it aborts construction.
        return try {
            (isUserLoggedInUseCase.execute().data as String).isEmpty()
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            true
        }
    }
}
