/*
 * Holds the identity use cases and the per-screen state (current URI, cached token, ready flag).
 * It adds two lookups that treat a missing identity as an empty token instead of letting the
 * exception through. UserTokenFlowCollector runs the refresh use case through it.
 */
package app.binding

import android.net.Uri
import app.base.BaseViewModel
import app.identity.GetLocalIdUseCase
import app.usecase.ConsultationService
import app.usecase.IsUserLoggedInUseCase
import app.usecase.RefreshIamBearerTokenUseCase
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.successOr

class UserIdentityViewModel(
    val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    val getUserTokenUseCase: ConsultationService,
    val getLocalIdUseCase: GetLocalIdUseCase,
    val refreshIAMBearerTokenUseCase: RefreshIamBearerTokenUseCase,
    val appMessageQueue: AppMessageQueue,
) : BaseViewModel() {
    var currentUri: Uri? = null
    var cachedToken = ""
    var ready = true

    // <editor-fold defaultstate="collapsed" desc="Accessors / Helpers">
    fun getUserToken(): String =
        try {
            // The result of successOr is cast to String. An IdentityNotFoundException gives an
            // empty string, and any other exception propagates.
            getUserTokenUseCase()
                .successOr(
                    "",
                ) as String
        } catch (exception: UserIdentityException.IdentityNotFoundException) {
            ""
        }

    /**
     * A missing identity counts as empty and returns true. Otherwise the use case's data has to be
     * a String, or the cast throws.
     */
    fun isTokenEmpty(): Boolean =
        try {
            (isUserLoggedInUseCase().data as String).isEmpty()
        } catch (exception: UserIdentityException.IdentityNotFoundException) {
            true
        }
    // </editor-fold>
}
