/*
 * Use case that passes its String parameter to the BannerListener's getBanner. It returns the
 * resulting Result2 of a nullable AppBanner.
 */
package banner

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import result.Result2
import com.galvara.core.model.appconfig.AppBanner
import kotlinx.coroutines.withContext

class GetDoctorUseCase(
    private val coroutinesDispatcherProvider: DispatcherProvider,
    private val homeRepository: BannerListener
) : BaseUseCase<String, Result2<AppBanner?>>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(params: String): Result2<AppBanner?> {
        // The call runs in withContext on the IO dispatcher, so the caller suspends until the
        // repository returns.
        return withContext(coroutinesDispatcherProvider.ioDispatcher) {
            homeRepository.getBanner(params)
        }
    }
}
