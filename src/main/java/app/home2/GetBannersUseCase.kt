package app.home2

import app.coroutine.ApiClient
import app.coroutine.UseCase
import app.network.Result2

class GetBannersUseCase(
    coroutinesDispatcherProvider: ApiClient,
    private val homeRepository: AppEventsLogger
) : UseCase<BannerPageParameter>(
    coroutinesDispatcherProvider.coroutinesDispatcher
) {

    override suspend fun execute(params: BannerPageParameter): Result2 {
        // Requires homeRepository to be a HomeRepositoryImpl at runtime; otherwise the cast
        // throws.
        return (homeRepository as HomeRepositoryImpl).getBanners(params.forPage)
    }
}
