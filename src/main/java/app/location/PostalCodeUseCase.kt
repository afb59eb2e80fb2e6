/*
 * Resolves a coordinate to its postal code and administrative area on the IO dispatcher, using
 * getAddress on the location data source. A found address becomes a GetPostalCodeAndProvinceModel,
 * with empty strings in place of null fields, and a Failure from the lookup is passed on
 * unchanged.
 */
package app.location

import app.location2.getAddress
import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import app.state.AppDataSources
import com.galvara.core.model.location.GetPostalCodeAndProvinceModel
import result.Failure
import result.Result2
import result.Success

class PostalCodeUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val locationRepository: AppDataSources
) : BaseUseCase<PostalCodeParams, GetPostalCodeAndProvinceModel>(coroutinesDispatcherProvider.ioDispatcher) {

    override suspend fun execute(parameters: PostalCodeParams): Result2<GetPostalCodeAndProvinceModel> {
        return getPostalCode(parameters)
    }

    private suspend fun getPostalCode(params: PostalCodeParams): Result2<GetPostalCodeAndProvinceModel> {
        try {
            val result = locationRepository.locationDataSource.getAddress(params.location)
            return when (result) {
                is Success -> {
                    val address = result.value
                    Success(
                        GetPostalCodeAndProvinceModel(
                            address.postalCode ?: "",
                            address.adminArea ?: ""
                        )
                    )
                }
                is Failure -> {
                    result
                }
            }
        } catch (ignored: NullPointerException) {}
        // Reached only when a NullPointerException was swallowed above; the caller then gets a
        // Success with two empty strings rather than a Failure.
        return Success(GetPostalCodeAndProvinceModel("", ""))
    }

}
