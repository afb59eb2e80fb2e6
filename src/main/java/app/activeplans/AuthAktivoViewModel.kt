package app.activeplans

import activeplans.AuthEvent
import app.coroutines2.BaseViewModel
import com.galvara.core.model.Result
import com.galvara.core.model.fit.AktivoAuthData
import health.usecase.ClearHealthCacheParams
import health.usecase.ClearHealthCacheUseCase
import logging.Logger

/**
 * Signs the user in to Aktivo for FitLandingActivity: [authAktivoUseCase] gives the (rate-limited)
 * Aktivo auth data, the screen authenticates its member id with the SDK and then opens the web app
 * at the start detail.
 */
class AuthAktivoViewModel(
    val authAktivoUseCase: ClearHealthCacheUseCase,
) : BaseViewModel() {

    /** The web app page opened after sign-in; FitLandingActivity sets it from its launch payload. */
    private var startDetail = "dashboard"

    init {
        // The cached auth data is used while fresh; the screen sets the start detail before the
        // data arrives, so the attempt carries it.
        launchWithMessage { signIn(false, 0) }
    }

    /**
     * Fetches the auth data ([refresh]: asks the backend again instead of the cache) and sends the
     * attempt, the [times]th retry.
     */
    private suspend fun signIn(refresh: Boolean, times: Int) {
        authAktivoUseCase.asFlow(ClearHealthCacheParams(refresh)).collect { result ->
            when (result) {
                is Result.Success -> dispatchAction(AuthAttemptState((result.data as AktivoAuthData).memberId, startDetail, times))
                is Result.Error -> {
                    Logger.tag("AKTIVO")
                    Logger.e("Aktivo auth data error: ${result.exception.message}")
                    dispatchAction(AuthEvent.Close)
                }
                Result.Progress -> Unit
            }
        }
    }

    /** The SDK's sign-in of [state] failed: it runs again on auth data fetched anew. */
    fun retry(state: AuthAttemptState) {
        launchWithMessage { signIn(true, state.times + 1) }
    }

    fun setStartDetail(startDetail: String) {
        this.startDetail = startDetail
    }

    fun onClickClose() {
        dispatchAction(AuthEvent.Close)
    }

    /** The SDK has signed in [state]'s member: the web app opens at the attempt's start detail. */
    fun onAuthenticated(state: AuthAttemptState) {
        dispatchAction(AktivoLaunchEvent(state.launchPayload))
    }
}
