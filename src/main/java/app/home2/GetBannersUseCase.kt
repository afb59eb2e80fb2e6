/*
 * Use case that loads the banners for the page in its parameter, on the given dispatcher.
 */
package app.home2

import app.core.mapper.DispatcherProvider
import app.coroutine.UseCase
import result.Result2

class GetBannersUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val homeRepository: AppEventsLogger
) : UseCase<BannerPageParameter>(
    coroutinesDispatcherProvider.coroutinesDispatcher
) {

    override suspend fun execute(params: BannerPageParameter): Result2<Any?> {
        // Throws ClassCastException unless the injected repository is a HomeRepositoryImpl.
        return (homeRepository as HomeRepositoryImpl).getBanners(params.forPage)
    }
}
