package app.coroutines2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.core.NavigationAction
import app.featureflags.FeatureFlags
import livedata.SingleLiveEvent
import app.notification.setup.GetNotificationUseCase
import app.storage.StorageClearer
import app.userproperties.updateUserProperties
import auth.LogoutUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.analytics.UserPropertiesModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base ViewModel class for all ViewModels in the application.
 * Provides common functionality such as error handling, logout and the loading-ended event.
 */
abstract class BaseViewModel : ViewModel(), KoinComponent {

    //<editor-fold desc="Dependency Injection">
    private val notificationUseCase by inject<GetNotificationUseCase>()
    private val eventTracker by inject<FeatureFlags>()
    @get:JvmName("analyticsTrackerDelegate")
    private val analyticsTracker by inject<AnalyticsTracker>()
    private val logoutUseCase by inject<LogoutUseCase>()
    private val storageClearer by inject<StorageClearer>()
    //</editor-fold>

    //<editor-fold desc="Fields">
    val errorMessage = SingleLiveEvent<String>()
    /**
     * The screens close their loading dialog when this fires; emitLoadingEnded posts it.
     */
    val loadingEndedEvent = SingleLiveEvent<Unit>()
    val titleText = SingleLiveEvent<String>()
    val completionEvent = SingleLiveEvent<Unit>()
    val subtitleText = SingleLiveEvent<String>()
    val doneEvent = SingleLiveEvent<Unit>()
    val bodyText = SingleLiveEvent<String>()
    val footerText = SingleLiveEvent<String>()
    /**
     * When 10 actions are pending, send suspends the launched coroutine, not the caller of
     * dispatchAction.
     */
    private val actionChannel = Channel<NavigationAction>(10)
    /**
     * receiveAsFlow hands each action to exactly one collector, even when several collect.
     */
    val actionFlow = actionChannel.receiveAsFlow()
    //</editor-fold>

    //<editor-fold desc="Logout">
    /**
     * Clears the push token, the user properties and the stored data on logout.
     */
    fun logout() {
        // The returned task is not awaited, so the rest of logout runs without waiting for token
        // deletion.
        FirebaseMessaging.getInstance().deleteToken()

        // This collection is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            notificationUseCase.asFlow(Unit)
                .collect { }
        }
        updateUserProperties(eventTracker.client, UserPropertiesModel("", emptyMap<String, String>()))
        updateUserProperties(eventTracker.client, UserPropertiesModel("", mapOf("account_id" to "", "uid" to "", "uuid" to "")))
        val analytics: FirebaseAnalytics = getAccountRepository().firebaseAnalytics
        analytics.setUserId("")
        analytics.setUserProperty("account_id", "")
        analytics.setUserProperty("uid", "")
        analytics.setUserProperty("uuid", "")
        logoutUseCase.execute()
        // The clear is asynchronous, so logout returns before storage is cleared.
        viewModelScope.launch { storageClearer.clear() }
    }
    //</editor-fold>

    //<editor-fold desc="Error Dispatching">
    /**
     * Shows a general error message.
     *
     * @param message The error message
     */
    fun showGeneralError(message: String) {
        dispatchAction(action = DisplayGeneralError(message))
    }

    /**
     * Shows a retryable error message.
     *
     * @param message The error message
     * @param callback Function to be called when the retry button is clicked
     */
    fun showRetryableError(
        message: String,
        callback: () -> Unit
    ) {
        dispatchAction(action = DisplayRetryableError(message, callback))
    }

    /**
     * Shows an "Unavailable" error message.
     *
     * @param message The error message
     */
    fun showUnavailableError(message: String) {
        dispatchAction(action = DisplayUnavailableError(message))
    }
    //</editor-fold>

    //<editor-fold desc="Events">
    fun getAccountRepository(): AnalyticsTracker = analyticsTracker

    /** The same tracker, under the name the sign-in handlers read. */
    fun getAnalyticsTracker(): AnalyticsTracker = analyticsTracker

    /**
     * Posts the loading-ended event, on which the screens close their loading dialog.
     */
    fun emitLoadingEnded() {
        // postValue allows calls off the main thread, and observers receive the value on the main
        // thread.
        loadingEndedEvent.postValue(Unit)
    }

    fun setTitle(title: String?) {
        titleText.postValue(title)
    }

    /** Ends a loading state by posting the loading-ended event. */
    fun hideLoading() {
        emitLoadingEnded()
    }

    /** Passes a client-side error code on as the title text. */
    fun showClientError(code: String?) {
        setTitle(code)
    }

    /** Passes a server-side error code on as the title text. */
    fun showServerError(code: String?) {
        setTitle(code)
    }

    fun emitDone() {
        doneEvent.postValue(Unit)
    }

    fun setSubtitle(message: String) {
        // This posts to subtitleText, which BaseDialogFragment2 observes.
        subtitleText.postValue(message)
    }

    fun setBody(body: String) {
        footerText.postValue(body)
    }
    //</editor-fold>

    //<editor-fold desc="ViewModel Lifecycle">
    /**
     * Clears the current error message.
     */
    fun clearErrorMessage() {
        // An empty string is the reset value, and the base dialog ignores it.
        errorMessage.postValue("")
    }

    /**
     * Launches a coroutine that clears the error message before running [block].
     *
     * @param block The suspend function to execute
     */
    fun launchWithMessage(block: suspend () -> Unit) {
        viewModelScope.launch {
            // postValue keeps only the latest pending value, so an error posted by block before
            // delivery replaces this reset.
            errorMessage.postValue("")
            block()
        }
    }

    fun dispatchAction(
        action: NavigationAction
    ) {
        viewModelScope.launch {
            actionChannel.send(action)
        }
    }
}
//</editor-fold>
