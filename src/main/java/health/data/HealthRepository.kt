package health.data

/**
 * The fit-program backend calls. Each returns the mapped network result (callers cast it to
 * result.Result2 and hand it to their response mapper); HealthRemoteRepository implements it.
 */
interface HealthRepository {
    suspend fun programs(): Any?
    suspend fun userAllergies(): Any?
    suspend fun myPrograms(programId: String): Any?
    suspend fun programDetail(programId: String): Any?
    suspend fun programSubs(): Any?
    suspend fun authAktivo(): Any?
    suspend fun orderRefCode(refCode: String): Any?
}
