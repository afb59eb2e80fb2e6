/*
 * Holds the web screen's session use cases and page state, and turns lookups into plain values:
 * the token as a string, empty when missing, and whether a session exists. Only a missing identity
 * is caught; any other exception from the use cases reaches the caller.
 */
package app.webapp

import android.net.Uri
import app.coroutines2.BaseViewModel
import auth.ClearSessionUseCase
import auth.GetAuthSessionUseCase
import auth.GetCurrentAuthUseCase
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.auth.exception.UserIdentityException
import identity.GetLocalIdUseCase

class UserSessionViewModel(
    val isUserLoggedInUseCase: GetAuthSessionUseCase,
    val getUserTokenUseCase: GetCurrentAuthUseCase,
    val getLocalIdUseCase: GetLocalIdUseCase,
    val refreshIAMBearerTokenUseCase: ClearSessionUseCase,
    val appMessageQueue: AppMessageQueue
) : BaseViewModel() {
    var deepLinkUri: Uri? = null
    /**
     * Starts as an empty string, not null.
     */
    var pageTitle: String? = ""
    var isToolbarEnabled: Boolean = true

    fun getBearerToken(): String {
        return try {
            // A failed result falls back to the empty default, and toString then gives the value's
            // string form.
            getUserTokenUseCase.execute().successOr("").toString()
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            ""
        }
    }

    /** The page asks for a token: a fresh one goes back as RefreshTokenCallback; a failed refresh ends the session. */
    fun refreshBearerToken() {
        launchWithMessage { TokenStateCollector(this)() }
    }

    fun hasNoBearerToken(): Boolean {
        return try {
            isUserLoggedInUseCase.getOrThrow().data.toString().isEmpty()
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            true
        }
    }
}
