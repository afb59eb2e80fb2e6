package healthdata

import app.fit.mapper.AllergiesResponseMapper
import app.fit.mapper.AuthAktivoRateLimiter
import app.fit.mapper.MyProgramsResponseMapper
import app.fit.mapper.ProgramDetailResponseMapper
import app.fit.mapper.ProgramSubsResponseMapper
import app.fit.mapper.ProgramsResponseMapper
import app.fit.mapper.RefCodeResponseMapper
import health.data.HealthAuthDataSource
import health.data.HealthRepository
import result.Result2

/**
 * The health-programme repository the health use cases share: each call goes to the remote
 * [HealthRepository] and its response through the matching mapper. [healthCache] is the rate-limited
 * Aktivo auth source (cached locally, refreshed from the network when stale).
 */
class ProgramUseCases(
    private val allergiesMapper: AllergiesResponseMapper,
    private val programsMapper: ProgramsResponseMapper,
    private val programDetailMapper: ProgramDetailResponseMapper,
    private val myProgramsMapper: MyProgramsResponseMapper,
    private val refCodeMapper: RefCodeResponseMapper,
    private val programSubsMapper: ProgramSubsResponseMapper,
    private val healthRepository: HealthRepository,
    val healthCache: AuthAktivoRateLimiter,
    val healthAuthDataSource: HealthAuthDataSource,
) {
    /** Aktivo auth data, from the local store or the network. */
    suspend fun getHealthStatus() = healthCache.fetch()

    /** The user's allergies. */
    suspend fun refreshHealthInfo() = allergiesMapper.deserializeResponse(healthRepository.userAllergies() as Result2<*>)

    /** All programmes. */
    suspend fun refreshHealth() = programsMapper.deserializeResponse(healthRepository.programs() as Result2<*>)

    /** The programme subscriptions. */
    suspend fun getHealthSummary() = programSubsMapper.deserializeResponse(healthRepository.programSubs() as Result2<*>)

    /** The user's programmes for [orderRef]. */
    suspend fun getOrderHealth(orderRef: String) = myProgramsMapper.deserializeResponse(healthRepository.myPrograms(orderRef) as Result2<*>)

    /** One programme's detail. */
    suspend fun getProgramHealth(programId: String) = programDetailMapper.deserializeResponse(healthRepository.programDetail(programId) as Result2<*>)

    /** The order reference code for [refCode]. */
    suspend fun getProgramIdHealth(refCode: String) = refCodeMapper.deserializeResponse(healthRepository.orderRefCode(refCode) as Result2<*>)
}
