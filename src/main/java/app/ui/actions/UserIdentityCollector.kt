/*
 * Handles each identity result. On success it casts the data to UserIdentity, passes it to the
 * view model's tracker and analyticsService, and logs the user into the push provider by user ID.
 */
package app.ui.actions

import app.push.PushServiceLocator
import com.galvara.core.model.Result
import com.galvara.core.model.auth.UserIdentity
import kotlinx.coroutines.flow.FlowCollector

class UserIdentityCollector(
    private val viewModel: ActivityDetailViewModel2
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        if (value.isSuccess) {
            // A payload that is not a UserIdentity throws ClassCastException here, before any
            // tracking happens.
            val data = (value as Result.Success<*>).data as UserIdentity
            viewModel.tdhAnalytics.trackIdentity(data)
            viewModel.analyticsService.identifyUser(data)
            PushServiceLocator.getProvider().login(data.getUserId())
        }
        if (value.isFailure) {
            (value as Result.Error).exception
        }
    }
}
