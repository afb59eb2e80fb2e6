/*
 * Holds the meet-a-doctor screen's state as LiveData: banners, reminders, their loading flags, and
 * whether terms or privacy changed. On creation it starts the banner fetch and, for logged-in
 * users, the reminder load and the agreement-update check. Results reach the LiveData through
 * handler objects that receive this view model. The fragment and helper callbacks reach the
 * exposed use cases and the analytics tracker directly.
 */
package app.home

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.agreement.AcceptPrivacyPolicyUseCase
import app.agreement.AcceptTermAndConditionUseCase
import app.agreement.CheckAgreementUpdatedUseCase
import app.agreement.GetPrivacyPolicyUseCase
import agreement.GetTermAndConditionUseCase
import app.auth2.IsUserLoggedInUseCase
import app.base.BaseViewModel
import app.home2.BannerPageParameter
import app.home2.GetBannersUseCase
import app.notification2.GetRemindersUseCase
import app.notification2.RemindersParams
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.common.BannerItemUI
import com.galvara.core.model.home.BannerPage
import com.galvara.core.model.notification.RemindersLocation
import com.galvara.core.model.notification.ReminderUI
import kotlinx.coroutines.launch

class MeetDoctorViewModel constructor(
    val tdhAnalytics: AnalyticsTracker,
    acceptPrivacyPolicyUseCase: AcceptPrivacyPolicyUseCase,
    acceptTermAndConditionUseCase: AcceptTermAndConditionUseCase,
    private val checkAgreementsUpdatedUseCase: CheckAgreementUpdatedUseCase,
    val getPrivacyPolicyUseCase: GetPrivacyPolicyUseCase,
    val getTermAndConditionUseCase: GetTermAndConditionUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val getBannersUseCase: GetBannersUseCase,
    private val getRemindersUseCase: GetRemindersUseCase,
): BaseViewModel() {

    /**
     * Most fields expose read-only LiveData over a private backing field, but banners and
     * reminders are public MutableLiveData that any holder can set.
     */
    private val _termsUpdated = MutableLiveData<Boolean>()
    val termsUpdated: LiveData<Boolean> get() = _termsUpdated
    private val _bannersLoading = MutableLiveData<Boolean>()
    val bannersLoading: LiveData<Boolean> get() = _bannersLoading
    val banners = MutableLiveData<List<BannerItemUI>>()
    private val _privacyUpdated = MutableLiveData<Boolean>()
    val privacyUpdated: LiveData<Boolean> get() = _privacyUpdated
    private val _remindersLoading = MutableLiveData<Boolean>()
    val remindersLoading: LiveData<Boolean> get() = _remindersLoading
    val reminders = MutableLiveData<List<ReminderUI>>()

    init {
        viewModelScope.launch {
            // postValue marks banners as loading before collection starts, and it can be called
            // from any thread.
            _bannersLoading.postValue(true)
            getBannersUseCase(BannerPageParameter(page = BannerPage.MEET_DOCTOR))
                .collect(BannerListHandler(viewModel = this@MeetDoctorViewModel))
        }

        // Reminders and the agreement check run only when a user is logged in; banners load
        // regardless.
        if (!isUserLoggedOut()) {
            loadReminders()
            viewModelScope.launch {
                checkAgreementsUpdatedUseCase(Unit)
                    .collect(AgreementResultHandler(viewModel = this@MeetDoctorViewModel))
            }
        }
    }

    /**
     * Each call launches a new collection, so calls made in quick succession, such as from init
     * and onResume, can run at the same time.
     */
    fun loadReminders() {
        viewModelScope.launch {
            _remindersLoading.postValue(true)
            getRemindersUseCase.asFlow(RemindersParams(RemindersLocation.HOME)).collect(ListResultHandler(viewModel = this@MeetDoctorViewModel))
        }
    }

    /**
     * Reports logged out when the use case's data is an empty String, or when
     * IdentityNotFoundException is thrown; for example, data "" gives true. Any other exception,
     * including a failed cast when data is not a String, propagates to the caller.
     */
    fun isUserLoggedOut() = try {
        (isUserLoggedInUseCase().data as String).isEmpty()
    } catch (e: UserIdentityException.IdentityNotFoundException) {
        true
    }
}
