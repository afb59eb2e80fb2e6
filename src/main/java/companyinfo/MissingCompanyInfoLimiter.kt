/*
 * Pipeline that yields the missing-company-info flag under a 7-day cache policy named
 * "IsMissingCompanyInfoRateLimiter", whose state lives in the given rate-limit storage. The base
 * pipeline calls three hooks: a local read, a network fallback mapped through
 * IsMissingCompanyInfoMapper, and a handler that saves the result locally.
 */
package companyinfo

import app.core.mapper.AbstractPipeline
import app.core.CachePolicy
import app.storage.RateLimiterStore as AnalyticsTracker
import app.payment3.PrivilegeRepository as LocalInsuranceDataSource
import privilege.PrivilegeRepository as PrivilegeDataSource
import java.util.concurrent.TimeUnit

class MissingCompanyInfoLimiter(
    private val localInsuranceDataSource: LocalInsuranceDataSource,
    private val networkPrivilegeDataSource: PrivilegeDataSource,
    private val isMissingCompanyInfoResponseHandler: IsMissingCompanyInfoMapper,
    rateLimitPersistStorage: AnalyticsTracker
) : AbstractPipeline<Boolean, Boolean>(
    policy = CachePolicy(
        7,
        TimeUnit.DAYS,
        "IsMissingCompanyInfoRateLimiter",
        rateLimitPersistStorage
    )
) {

    override suspend fun fetchRaw(): Any? = localInsuranceDataSource.findPrivilege()

    /**
     * The raw network response goes through the mapper, so this returns its Boolean result rather
     * than the response itself.
     */
    override suspend fun fetchFallback(): Any? =
        isMissingCompanyInfoResponseHandler.invoke(networkPrivilegeDataSource.isMissingCompanyInfo())

    /**
     * Each produced Boolean is written back through the local data source.
     */
    override suspend fun handleResult(output: Boolean) {
        localInsuranceDataSource.savePrivilegeFlag(output)
    }
}
