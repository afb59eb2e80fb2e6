/*
 * Looks up one activity's detail by reference code through the activities repository, on the
 * dispatcher provider's IO dispatcher.
 */
package activities

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.activities.ActivityDetail
import continuation.steps.MyActivitiesRepository

class RefCodeUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val myActivitiesRepository: MyActivitiesRepository
) : BaseUseCase<RefCodeParams, ActivityDetail>(coroutinesDispatcherProvider.ioDispatcher) {

    /**
     * The repository's result is returned unchanged.
     */
    override suspend fun execute(parameters: RefCodeParams) =
        myActivitiesRepository.getActivityDetail(parameters.refCode)
}
