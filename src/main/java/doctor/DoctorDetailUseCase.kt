/*
 * Gets one doctor's detail by id on the IO dispatcher.
 */
package doctor

import app.core.mapper.BaseUseCase
import com.galvara.core.model.doctor.DoctorData
import app.core.mapper.DispatcherProvider

/**
 * Use case of get doctor detail service
 *
 */
class DoctorDetailUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val doctorRepository: DoctorRepository
) : BaseUseCase<DoctorIdParams, DoctorData>(coroutinesDispatcherProvider.ioDispatcher) {

    /**
     * Only doctorId is passed on, and the repository's configuration flag decides which API serves
     * it.
     */
    public override suspend fun execute(parameters: DoctorIdParams) =
        doctorRepository.fetchDoctorDetail(parameters.doctorId)

}
