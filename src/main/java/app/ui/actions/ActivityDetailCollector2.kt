/*
 * Calls the view model's detail use case for activityId and collects its output into an
 * ActivityDetailCollector for the same view model.
 */
package app.ui.actions

import app.usecase.ActivityDetailRequest

class ActivityDetailCollector2(
    private val viewModel: ActivityDetailViewModel,
    private val activityId: String
) {

    suspend fun run(

    ) {
        viewModel.getMyActivityDetailUseCase(
            ActivityDetailRequest(
                activityId
            )
        ).collect(
            ActivityDetailCollector(viewModel)
        )
    }
}
