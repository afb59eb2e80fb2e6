/*
 * Collects the home-page banner flow from the view model's banner use case into a
 * BannerResultCollector that carries the given index.
 */
package app.callbacks

import app.home2.BannerPageParameter
import com.galvara.core.model.home.BannerPage

internal class LoadHomeBanners(private val viewModel: NavigationViewModel, private val index: Int) {
    suspend operator fun invoke() {
        return viewModel.getBannersUseCase.asFlow(BannerPageParameter(BannerPage.HOME)).collect(BannerResultCollector(index, viewModel))
    }
}
