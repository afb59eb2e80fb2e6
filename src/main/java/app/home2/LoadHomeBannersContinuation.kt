/*
 * Collects home-page banners into a BannerSelectCollector that receives the requested bannerId and
 * this view model.
 */
package app.home2

import banner.BannerPageParams
import com.galvara.core.model.home.BannerPage

suspend fun NavigationViewModel.loadHomeBanners(bannerId: Int): Unit =
        getBannersUseCase.asFlow(BannerPageParams(BannerPage.HOME)).collect(BannerSelectCollector(bannerId, this))
