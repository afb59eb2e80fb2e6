package app.base

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action.AuthEventMarker
import app.attribution.AttributionData
import app.config.ConfigStore
import app.data.DataCleaner
import livedata.SingleLiveEvent
import app.tracking.AnalyticsSink
import app.tracking.FirebaseAnalyticsSink
import com.dravatro.aktivocore.managers.AktivoManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import health.usecase.GetHealthStatusUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import notification.token.GetNotificationsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One-shot UI events are exposed as SingleLiveEvent, and actions are exposed through a channel.
 */
abstract class BaseViewModel : ViewModel(), KoinComponent {

    val refreshEvent = SingleLiveEvent<Unit>()

    protected val sessionStore by inject<GetNotificationsUseCase>()
    protected val dataCleaner by inject<DataCleaner>()
    private val preferencesStore by inject<AnalyticsTracker>()
    private val settingsStore by inject<ConfigStore>()
    private val healthStatusUseCase by inject<GetHealthStatusUseCase>()
    private val notificationRepository  by inject<AktivoManager>()
    val errorMessage = SingleLiveEvent<String>()
    val successEvent = SingleLiveEvent<Unit>()
    val infoMessage = SingleLiveEvent<String>()
    val snackbarMessage = SingleLiveEvent<String>()
    val dialogMessage = SingleLiveEvent<String>()
    val subtitle = SingleLiveEvent<String>()
    val toastMessage = SingleLiveEvent<String>()
    private val analyticsService by inject<AnalyticsSink>()
    /**
     * Holds up to 10 pending actions. When the buffer is full, send suspends inside its coroutine
     * rather than dropping the action.
     */
    private val actionChannel = Channel<AuthEventMarker>(10)
    val actionFlow = actionChannel.receiveAsFlow()

    fun getAnalyticsService(): AnalyticsSink = analyticsService

    fun sendAction(action: AuthEventMarker) {
        viewModelScope.launch {
            actionChannel.send(action)
        }
    }

      fun clearErrorMessage() {
        // The empty string means "no error", and observers ignore it.
        errorMessage.postValue("")
    }

    fun signOut() {
        // The action is sent first so the UI can react while the rest of the cleanup runs.
        sendAction(ErrorStateSessionExpired)
        FirebaseMessaging.getInstance().deleteToken()
        // The result is collected only to run the use case, and each value is ignored.
        viewModelScope.launch {
            sessionStore.asFlow(Unit)
                .collect { result ->
                }
        }
        preferencesStore.track(AttributionData("", emptyMap()))
        preferencesStore.track(AttributionData("", mapOf(
            "account_id" to "",
            "uid" to "",
            "uuid" to ""
        )))
        // Clear the analytics user identity
        val firebaseAnalytics: FirebaseAnalytics = (getAnalyticsService() as FirebaseAnalyticsSink).firebaseAnalytics
        firebaseAnalytics.setUserId("")
        firebaseAnalytics.setUserProperty("account_id", "")
        firebaseAnalytics.setUserProperty("uid", "")
        firebaseAnalytics.setUserProperty("uuid", "")
        dataCleaner.clear()
        // The reset runs in a coroutine, so it may finish after signOut returns.
        viewModelScope.launch { settingsStore.reset() }

    }

    fun emitSuccess() {
        // postValue allows calls off the main thread, and observers receive the value on the main
        // thread.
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

    protected fun launchWithEmptyMessage(block: suspend () -> Unit) {
        viewModelScope.launch {
            // Posts the "no error" value before the block runs, so a previous error is cleared.
            errorMessage.postValue("")
            block()
        }
    }

    fun postInfoMessage(message: String) {
        infoMessage.postValue(message)
    }
}
