/*
 * Use case with no parameter that yields the legacy doctor list: execute hands off to
 * fetchLegacyDoctors, which sends a Success through LegacyDoctorData.mapList and passes a Failure
 * back unchanged.
 */
package app.home2

import app.coroutine.UseCase
import app.coroutines.ContinuationInterceptorHolder
import result.Failure
import result.Result2
import result.Success
import com.galvara.core.model.home.LegacyDoctorData

class LegacyDoctorListUseCase(
    userPreferenceRepository: ContinuationInterceptorHolder
) : UseCase<Nothing?>(userPreferenceRepository) {

    override suspend fun execute(params: Nothing?): Result2<Any?> {
        return fetchLegacyDoctors()
    }

    suspend fun fetchLegacyDoctors(): Result2<Any?> {
        val result : Result2<Any?> = throw NullPointerException()
        when (result) {
            is Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val dataList = result.data as List<LegacyDoctorData>
                return Success(LegacyDoctorData.mapList(dataList))
            }

            is Failure -> {
                // The Failure is returned as is, so its error reaches the caller.
                return result as Failure
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
