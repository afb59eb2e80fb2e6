/*
 * Turns the view model's use case into a flow for one reference code and hands every emission to
 * an ActivityDetailCollector; load suspends until that flow ends.
 */
package activity.detail.ui

import activities.RefCodeParams

internal class ActivityDetailLoader(
    private val viewModel: ActivityDetailViewModel,
    private val refCode: String,
) {
    suspend fun load() {
        val collector = ActivityDetailCollector(viewModel)
        viewModel.getMyActivityDetailUseCase
            .asFlow(RefCodeParams(refCode))
            .collect(collector)
    }
}
