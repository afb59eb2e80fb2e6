/*
 * Holds the use cases and services an activity-detail screen needs, plus some nullable screen
 * state, and answers whether a user identity exists. The dependencies are public vals, so
 * top-level suspend functions in this package, such as fcmTokenSync and
 * userIdentityCollectSuspend, run them through an instance of this class.
 */
package app.ui.actions

import app.base.BaseViewModel
import analytics.AnalyticsTracker
import auth.usecase.GetUserIdentityUseCase
import auth.usecase.IsUserLoggedInUseCase
import auth.usecase.RefreshIamBearerTokenUseCase
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.AppStates
import com.galvara.core.model.Instruction
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.notification.Notification
import com.weldalia.elrotra.model.banner.NavigateFromBranchIODataModel
import notification.token.SetUpTokenUseCase
import notification2.ErrorHandler

class ActivityDetailViewModel2(
    val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    val getUserIdentityUseCase: GetUserIdentityUseCase,
    val setUpTokenFirebaseUseCase: SetUpTokenUseCase,
    val refreshIAMBearerTokenUseCase: RefreshIamBearerTokenUseCase,
    val appStates: AppStates,
    val tdhAnalytics: AnalyticsTracker,
    val userEngagementManager: ErrorHandler,
    val appMessageQueue: AppMessageQueue
) : BaseViewModel() {

    /**
     * These six fields are public vars that start as null, so every reader must handle the unset
     * case.
     */
    var branchIoData: NavigateFromBranchIODataModel? = null

    var instruction: Instruction? = null

    var pendingToken: String? = null

    var pendingMessage: String? = null

    var pendingTitle: String? = null

    var notification: Notification? = null

    /**
     * check if user is login or not
     */
    fun hasUserIdentity(): Boolean {
        // Returns true only when the logged-in use case yields a non-empty String. A missing
        // identity exception maps to false, but any other exception escapes, and so does null or
        // non-String data.
        return try {
            val result = isUserLoggedInUseCase.execute()
            (result.data as String).isNotEmpty()
        } catch (e: UserIdentityException.IdentityNotFoundException) {
            false
        }
    }

}
