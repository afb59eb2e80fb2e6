/*
 * Use case that asks the BannerListener for the banners of the page in BannerPageParams. It
 * returns that Result2 unchanged.
 */
package banner

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.home.Banner

class GetBannerPageUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val homeRepository: BannerListener
) : BaseUseCase<BannerPageParams, Result2<List<Banner>>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: BannerPageParams): Result2<List<Banner>> {
        // No withContext is used here; the only dispatcher supplied is the one passed to
        // BaseUseCase.
        return homeRepository.getBannersForPage(params.forPage)
    }
}
