/*
 * Reduces a legacy doctor detail result to a MiniDoctorDetail holding only the id, the first name
 * and the profile image. It runs on the dispatcher given to the constructor.
 */
package doctor

import com.galvara.core.model.doctor.LegacyDoctorDetail
import com.galvara.core.model.doctor.MiniDoctorDetail
import app.core.mapper.BaseUseCase
import result.Failure
import result.FunctionalResults
import result.Success
import kotlin.coroutines.CoroutineContext

/**
 * Takes a CoroutineContext directly, unlike the other use cases here, which take a
 * DispatcherProvider.
 */
class MiniDoctorDetailUseCase(dispatcher: CoroutineContext) :
    BaseUseCase<DoctorIdParams, Any?>(dispatcher) {

    public override suspend fun execute(parameters: DoctorIdParams): FunctionalResults<MiniDoctorDetail> =
        loadMiniDoctorDetail()


    @Throws(NullPointerException::class)
    private suspend fun loadMiniDoctorDetail(): FunctionalResults<MiniDoctorDetail> {
        // No detail source is set, so this throws a NullPointerException
        val legacyDoctorDetailSource: (suspend () -> FunctionalResults<LegacyDoctorDetail>)? = null
        return legacyDoctorDetailSource!!.invoke()
            .let {
                // A Success is rebuilt as the smaller MiniDoctorDetail form.
                when (it) {
                    is Success -> {
                        val doctor = it.value
                        // name is the first entry of the doctor's names; an empty list gives an
                        // empty string.
                        Success(
                            MiniDoctorDetail(
                                id = doctor.id,
                                name = doctor.name.firstOrNull()?.name ?: "",
                                profileImage = doctor.profileImage,
                            )
                        )
                    }
                    is Failure -> {
                        // A Failure is returned without change and keeps its original error.
                        it
                    }
                }
            }
    }
}
