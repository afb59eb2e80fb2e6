/*
 * For each emitted identity result, a success updates health analytics and the analytics service
 * with the user, then logs that user id into the push provider.
 */
package app.callbacks

import app.push.PushServiceLocator
import com.galvara.core.model.Result
import com.galvara.core.model.auth.UserIdentity
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdentityCollector(private val viewModel: NavigationViewModel) : FlowCollector<Result<UserIdentity>> {
    override suspend fun emit(value: Result<UserIdentity>) {
        if (value.isSuccess) {
            // The cast depends on isSuccess implying a Result.Success instance; otherwise it
            // throws ClassCastException.
            val data = (value as Result.Success).data
            viewModel.healthAnalytics.updateUser(data)
            viewModel.analyticsService.setUserIdentity(data)
            val userId = data.userId
            PushServiceLocator.getProvider().login(userId)
        }
        if (value.isFailure) {
            (value as Result.Error).exception
        }
    }
}
