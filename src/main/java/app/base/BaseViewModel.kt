/*
 * Shared view model state for screens. It holds one-shot LiveData events for messages, success and
 * refresh, plus a buffered channel of NavigationAction read as actionFlow. Helpers post to those
 * events or send error actions. signOut sends its action, then clears messaging, analytics and
 * stored data.
 */
package app.base

import app.featureflags.FeatureFlags
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.NavigationAction
import model.analytics.UserPropertiesModel
import app.storage.StorageClearer
import auth.LogoutUseCase
import livedata.SingleLiveEvent
import app.analytics.AnalyticsTracker
import app.userproperties.updateUserProperties
import com.dravatro.aktivocore.managers.AktivoManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import health.usecase.GetHealthStatusUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.notification.setup.GetNotificationUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseViewModel : ViewModel(), KoinComponent {

    val refreshEvent = SingleLiveEvent<Unit>()

    protected val notificationUseCase by inject<GetNotificationUseCase>()
    protected val logoutUseCase by inject<LogoutUseCase>()
    private val eventTracker by inject<FeatureFlags>()
    private val storageClearer by inject<StorageClearer>()
    private val healthStatusUseCase by inject<GetHealthStatusUseCase>()
    private val aktivoManager  by inject<AktivoManager>()
    val errorMessage = SingleLiveEvent<String>()
    val successEvent = SingleLiveEvent<Unit>()
    val infoMessage = SingleLiveEvent<String>()
    val snackbarMessage = SingleLiveEvent<String>()
    val dialogMessage = SingleLiveEvent<String>()
    val subtitle = SingleLiveEvent<String>()
    val toastMessage = SingleLiveEvent<String>()
    @get:JvmName("analyticsServiceDelegate")
    private val analyticsService by inject<AnalyticsTracker>()
    /**
     * Holds up to 10 actions. When the buffer is full, send suspends inside its own launched
     * coroutine, so sendAction itself never blocks the caller.
     */
    private val actionChannel = Channel<NavigationAction>(10)
    /**
     * receiveAsFlow hands each action to just one collector, and actions sent while nothing
     * collects wait in the buffer.
     */
    val actionFlow = actionChannel.receiveAsFlow()

    fun getAnalyticsService(): AnalyticsTracker = analyticsService

    fun sendAction(action: NavigationAction) {
        viewModelScope.launch {
            actionChannel.send(action)
        }
    }

      /**
       * The empty string is the "no error" value that the dialog base's errorMessage observer
       * skips.
       */
      fun clearErrorMessage() {
        errorMessage.postValue("")
    }

    /**
     * Sends ErrorStateSessionExpired first. It then deletes the messaging token, blanks user
     * properties in the feature-flag client and Firebase Analytics, and runs the logout use case.
     * The notification collection and storage clearing run in viewModelScope and may finish after
     * this returns.
     */
    fun signOut() {
        sendAction(ErrorStateSessionExpired)
        FirebaseMessaging.getInstance().deleteToken()
        viewModelScope.launch {
            // Results are collected and dropped; only running the flow matters here.
            notificationUseCase.asFlow(Unit)
                .collect { result ->
                }
        }
        // Written twice: first with no properties, then with the three identity keys set to empty
        // strings.
        updateUserProperties(eventTracker.client, UserPropertiesModel("", emptyMap<String, String>()))
        updateUserProperties(eventTracker.client, UserPropertiesModel("", mapOf(
            "account_id" to "",
            "uid" to "",
            "uuid" to ""
        )))
        // Clear the analytics user identity
        val firebaseAnalytics: FirebaseAnalytics = getAnalyticsService().firebaseAnalytics
        firebaseAnalytics.setUserId("")
        firebaseAnalytics.setUserProperty("account_id", "")
        firebaseAnalytics.setUserProperty("uid", "")
        firebaseAnalytics.setUserProperty("uuid", "")
        logoutUseCase.execute()
        viewModelScope.launch { storageClearer.clear() }

    }

    fun emitSuccess() {
        successEvent.postValue(Unit)
    }

    fun emitRefresh() {
        refreshEvent.postValue(Unit)
    }

    fun showGeneralError(message: String) {
        sendAction(DisplayGeneralError(message))
    }


    fun showRetryableError(message: String, callback: () -> Unit) {
        sendAction(DisplayRetryableError(message, callback))
    }

    fun showUnavailableError(message: String) {
        sendAction(DisplayUnavailableError(message))
    }

    fun postToast(message: String) {
        toastMessage.postValue(message)
    }

    fun postSubtitle(message: String) {
        subtitle.postValue(message)
    }

    /**
     * Clears the error inside the same coroutine before block starts, so a stale message is gone
     * before new work can post one.
     */
    protected fun launchWithEmptyMessage(block: suspend () -> Unit) {
        viewModelScope.launch {
            errorMessage.postValue("")
            block()
        }
    }

    fun postInfoMessage(message: String) {
        infoMessage.postValue(message)
    }
}
