/*
 * Collects refCodeUseCase's flow for one program id into ProgramDetailTextCollector.
 */
package program

import health.usecase.ProgramIdParams

internal suspend fun ProgramDetailViewModel.fetchRefCode(programId: String) {
    refCodeUseCase.asFlow(ProgramIdParams(programId)).collect(ProgramDetailTextCollector(this))
}
