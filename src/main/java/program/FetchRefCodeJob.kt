package program

import health.usecase.ProgramIdParams

/**
 * Suspends until the ref code flow completes; every emission goes to ProgramDetailTextCollector.
 */
internal suspend fun ProgramDetailViewModel.fetchRefCode(refCode: String) {
    refCodeUseCase.asFlow(ProgramIdParams(refCode)).collect(ProgramDetailTextCollector(this))
}
