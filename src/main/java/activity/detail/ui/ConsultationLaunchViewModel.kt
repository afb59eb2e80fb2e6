/*
 * Holds the launch state and use cases for a consultation screen. It answers whether a signed-in
 * session exists, hands the new-report intent to a caller, and logs two click events through the
 * feature-flag object. The token and session use cases are reached from outside through its public
 * properties.
 */
package activity.detail.ui

import app.featureflags.FeatureFlags
import auth.ClearSessionUseCase
import auth.GetAuthSessionUseCase
import auth.GetAuthTokenUseCase
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.configuration.AppStates
import com.galvara.core.model.Instruction
import com.galvara.core.model.auth.exception.UserIdentityException
import com.galvara.core.model.notification.Notification
import com.weldalia.elrotra.model.banner.NavigateFromBranchIODataModel
import app.notification.setup.SetUpTokenUseCase
import app.coroutines2.BaseViewModel
import android.content.Intent
import nsho.NshoService

class ConsultationLaunchViewModel(
    val isUserLoggedInUseCase: GetAuthSessionUseCase,
    val getUserIdentityUseCase: GetAuthTokenUseCase,
    val setUpTokenFirebaseUseCase: SetUpTokenUseCase,
    val refreshIAMBearerTokenUseCase: ClearSessionUseCase,
    val appStates: AppStates,
    val tdhAnalytics: FeatureFlags,
    val appMessageQueue: AppMessageQueue,
    val nshoService: NshoService
) : BaseViewModel() {
    var pendingNotification : Notification? = null
    var fcmNotificationPayload : String? = null
    var branchIoData : NavigateFromBranchIODataModel? = null
    var instruction : Instruction? = null
    var refNo : String? = null
    var deepLinkPayload : String? = null
    /**
     * Returns true when the session use case yields data whose string form is non-empty. A missing
     * identity becomes false, and any other exception propagates to the caller.
     */
    fun hasUserIdentity(): Boolean {
        return try {
            isUserLoggedInUseCase.getOrThrow().data.toString().isNotEmpty()
        } catch (_: UserIdentityException.IdentityNotFoundException) {
            false
        }
    }

    /** The new-report flow is ready: hands its screen's intent to [launch]. */
    fun prepareNewReport(launch: (Intent) -> Unit) {
        // Asks the service for the intent on every call instead of keeping one, and leaves
        // starting the screen to the caller.
        launch(nshoService.prepareNewReportIntent())
    }

    /**
     * Both tracker methods send an empty parameter map, and only the event name differs between
     * them.
     */
    fun pushTrackerUserClickNSHONewReport() {
        tdhAnalytics.logEvent("user_click_nsho_new_report", emptyMap())
    }

    fun pushTrackerUserClickNSHOViewReport() {
        tdhAnalytics.logEvent("user_click_nsho_view_report", emptyMap())
    }
}
