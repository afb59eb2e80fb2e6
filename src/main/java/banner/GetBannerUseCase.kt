/*
 * Use case that fetches the Article for the bannerId in BannerParams through the BannerListener.
 * It passes the Result2 through without switching dispatchers itself.
 */
package banner

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.home.Article

class GetBannerUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val homeRepository: BannerListener
) : BaseUseCase<BannerParams, Result2<Article>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(
        params: BannerParams
    ): Result2<Article> {

        return homeRepository.getBannerArticle(params.bannerId)
    }
}
