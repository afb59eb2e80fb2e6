/*
 * Fetches one page of instant doctors through the repository on the IO dispatcher.
 */
package doctor

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.doctor.DoctorPageData

/**
 * Use case for doctor list page service
 *
 * @param coroutinesDispatcherProvider
 * @property doctorRepository
 */
class DoctorsPageUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val doctorRepository: DoctorRepository
) : BaseUseCase<PageParams, DoctorPageData>(coroutinesDispatcherProvider.ioDispatcher) {

    /**
     * requestItemCount reaches the API only on the old path. The new path always asks for 30 and
     * needs pages requested from 1 upward.
     */
    public override suspend fun execute(parameters: PageParams) =
        doctorRepository.fetchDoctorsPage(
            parameters.pageIndex,
            parameters.requestItemCount
        )

}
