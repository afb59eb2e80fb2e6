/*
 * Holds the profile screen's state and the loads that feed it. Construction reads the cached user
 * profile from Hawk and then starts two loads. The first refreshes the session with its profile
 * and sends the results to PrivilegeProfileCollector; the second fetches the privilege list for
 * PrivilegeListCollector. The fragment observes the four LiveData fields, and every collector is
 * handed this view model. Cancelling a binding and resending verification are suspend functions,
 * so the caller supplies the coroutine.
 */
package app.profile

import app.GsonConfig
import app.JsonUtils
import app.PreferenceStore
import app.analytics4.SessionUtils
import app.coroutines2.BaseViewModel
import app.consent.CancelPrivilegeBindingUseCase
import app.consent.ConsentParams
import app.consent.GetUserPrivilegesUseCase
import livedata.SingleLiveEvent
import auth.GetCurrentAuthUseCase
import auth.RefreshSessionUseCase
import com.galvara.core.configuration.ConfigurationManager
import com.galvara.core.model.auth.UserProfileUi
import com.orhanobut.hawk.Hawk
import privilege.verification.ResendVerificationUseCase
import privilege.verification.VerificationParams
import androidx.lifecycle.MutableLiveData
import identity.IdentityRepository

/**
 * userIdentityUseCase defaults to a new IdentityRepository when the injector supplies none.
 */
class ProfileViewModel(
    val getUserPrivilegesUseCase: GetUserPrivilegesUseCase,
    val resendEmailVerificationUseCase: ResendVerificationUseCase,
    val getUserTokenUseCase: GetCurrentAuthUseCase,
    val getIdentityWithProfileUseCase: RefreshSessionUseCase,
    val cancelPrivilegeBindingUseCase: CancelPrivilegeBindingUseCase,
    val configurationManager: ConfigurationManager,
    val userIdentityUseCase: IdentityRepository = IdentityRepository(),
) : BaseViewModel() {

    /**
     * MutableLiveData keeps its latest value and hands it to each new observer, so a view
     * recreated after a configuration change gets the last privilege list at once.
     */
    val privilegesLiveData: MutableLiveData<Any?>
    val statusEvent: SingleLiveEvent<Any?>
    val errorEvent: SingleLiveEvent<Any?>
    val navigationEvent: SingleLiveEvent<Any?>

    init {
        this.privilegesLiveData = MutableLiveData()
        // Cached user profile, stored as JSON; an empty value means none is stored.
        var userDetailsJson =
            Hawk.get(
                PreferenceStore.keyOf("PREF_KEY_USER_DETAILS"),
                ""
            ) as String
        // An empty stored string gives null instead of being parsed. The key passes through
        // PreferenceStore.keyOf, so any writer must store under the same transformed key.
        val cachedUserProfile = if (userDetailsJson.length == 0) {
            null
        } else {
            // Gson throws JsonSyntaxException on a malformed stored value, and since this runs in
            // init, the view model then fails to construct.
            JsonUtils.gson
                .fromJson(userDetailsJson.toString(), UserProfileUi::class.java)
        }
        if (cachedUserProfile != null) {
            cachedUserProfile.displayName
        } else {
            null
        }
        // The three events are assigned before either load is launched, so nothing started below
        // can find them unassigned.
        this.statusEvent = SingleLiveEvent()
        this.errorEvent = SingleLiveEvent()
        this.navigationEvent = SingleLiveEvent()
        // Each block runs through launchWithMessage, so the two loads are independent coroutines
        // rather than one sequence.
        launchWithMessage {
            getIdentityWithProfileUseCase.asFlow(Unit).collect(PrivilegeProfileCollector(this@ProfileViewModel))
        }
        launchWithMessage {
            getUserPrivilegesUseCase.asFlow(Unit).collect(PrivilegeListCollector(this@ProfileViewModel))
        }
    }

    /** Loads the privilege list again, as after a cancelled privilege binding. */
    fun reloadPrivileges() {
        // Repeats the second load from init, with a new PrivilegeListCollector for each call.
        launchWithMessage {
            getUserPrivilegesUseCase.asFlow(Unit).collect(PrivilegeListCollector(this@ProfileViewModel))
        }
    }

    /**
     * Suspends until the cancel flow completes; for example, bindingId 7 is sent as
     * ConsentParams(7), and every emission goes to PrivilegeLoadCollector.
     */
    suspend fun cancelPrivilegeBinding(bindingId: Int): Unit =
        cancelPrivilegeBindingUseCase.asFlow(ConsentParams(bindingId)).collect(
            PrivilegeLoadCollector(this)
        )

    /**
     * refCode and privilegeId are wrapped together in VerificationParams, and the resend flow's
     * results are collected by PrivilegeActionCollector until it completes.
     */
    suspend fun resendVerificationEmail(refCode: String, privilegeId: Int): Unit =
        resendEmailVerificationUseCase.asFlow(VerificationParams(refCode, privilegeId)).collect(
            PrivilegeActionCollector(this)
        )
}
