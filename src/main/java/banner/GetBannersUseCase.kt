/*
 * Use case that takes no input and loads the AppBanner list from the BannerListener.
 */
package banner

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.appconfig.AppBanner
import kotlinx.coroutines.withContext

class GetBannersUseCase(
    private val coroutinesDispatcherProvider: DispatcherProvider,
    private val homeRepository: BannerListener
) : BaseUseCase<Unit, Result2<List<AppBanner>>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: Unit): Result2<List<AppBanner>> {
        // Runs the repository call in withContext on the IO dispatcher and returns its Result2
        // unchanged, including any failure.
        return withContext(coroutinesDispatcherProvider.ioDispatcher) {
            homeRepository.getBanners()
        }
    }
}
