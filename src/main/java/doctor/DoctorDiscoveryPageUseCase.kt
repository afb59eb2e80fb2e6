/*
 * Fetches one page of scheduled doctors through the repository on the IO dispatcher.
 */
package doctor

import app.core.mapper.BaseUseCase
import app.core.mapper.DispatcherProvider
import com.galvara.core.model.doctor.DoctorPageData

/**
 * Use case for [DoctorDiscoveryPage]
 *
 */
class DoctorDiscoveryPageUseCase(
    coroutinesDispatcherProvider: DispatcherProvider,
    private val doctorRepository: DoctorRepository
) : BaseUseCase<PageRequestParams, DoctorPageData>(coroutinesDispatcherProvider.ioDispatcher) {

    /**
     * On the new API, pageIndex must follow the repository's token order: start at 1, then go up
     * one page at a time.
     */
    public override suspend fun execute(parameters: PageRequestParams) =
        doctorRepository.fetchDoctorDiscoveryPage(
            parameters.pageIndex,
            parameters.requestItemCount
        )

}
