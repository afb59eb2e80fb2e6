/*
 * Collects the detail use case's flow for one program id into ProgramDetailInfoCollector.
 */
package program

import health.usecase.ProgramParams

internal suspend fun ProgramDetailViewModel.fetchProgramDetail(programId: String) {
    programDetailUseCase.asFlow(ProgramParams(programId)).collect(ProgramDetailInfoCollector(this))
}
