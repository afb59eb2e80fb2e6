/*
 * Routes each privilege and company-info request through the repository and hands the raw response
 * straight to a matching response mapper, returning whatever that mapper yields. Every public
 * method is a suspend one-liner except the company-info update, which also resets the cached value
 * held by the missing-company-info limiter when the update succeeds. That cache is the only state
 * the class touches, and it is reached through the limiter's public property.
 */
package app.privilege.coordinator

import app.consent.CancelPrivilegeBindingMapper
import app.consent.GetUserPrivilegesMapper
import app.privilege2.PrivilegeBenefitMapper
import privilege.PrivilegeRepository
import privilege.usecase.BindablePrivilegesMapper
import privilege.verification.ResendVerificationMapper
import companyinfo.MissingCompanyInfoLimiter
import companyinfo.SearchCompanyInfoMapper
import companyinfo.UpdateCompanyInfoMapper
import com.galvara.core.model.privilege.binding.ResendVerificationParam
import com.galvara.core.model.privilege.companyinfo.UpdateCompanyInfoRequest
import result.Failure
import result.Result2
import result.Success

class PrivilegeCoordinator(
    private val privilegeDataSource: PrivilegeRepository,
    private val getBindablePrivilegesResponseHandler: BindablePrivilegesMapper,
    private val getUserPrivilegesResponseHandler: GetUserPrivilegesMapper,
    private val cancelUserPrivilegeBindingResponseHandler: CancelPrivilegeBindingMapper,
    private val resendVerificationResponseHandler: ResendVerificationMapper,
    val isMissingCompanyInfoAggregator: MissingCompanyInfoLimiter,
    private val searchCompanyInfoSuggestionResponseHandler: SearchCompanyInfoMapper,
    private val updateUserCompanyInfoResponseHandler: UpdateCompanyInfoMapper,
    private val getPrivilegeBenefitsResponseHandler: PrivilegeBenefitMapper,
) {
    suspend fun cancelUserPrivilegeBinding(id: Int) =
        cancelUserPrivilegeBindingResponseHandler(privilegeDataSource.cancelPrivilegeBinding(id))

    suspend fun getBindableEmployeeBenefits() =
        getBindablePrivilegesResponseHandler(privilegeDataSource.getBindableEmployeeBenefits())

    /**
     * Insurances share the mapper used for employee benefits, so both lists come back in the same
     * mapped shape.
     */
    suspend fun getBindableInsurances() =
        getBindablePrivilegesResponseHandler(privilegeDataSource.getBindableInsurances())

    /**
     * The campaign id is passed to the repository unchanged; this method adds no check of its own.
     */
    suspend fun getPrivilegeBenefits(campaignId: Int) =
        getPrivilegeBenefitsResponseHandler(privilegeDataSource.getPrivilegeBenefits(campaignId))

    suspend fun getUserPrivileges() =
        getUserPrivilegesResponseHandler(privilegeDataSource.getUserPrivileges())

    suspend fun resendVerification(param: ResendVerificationParam) =
        resendVerificationResponseHandler(privilegeDataSource.resendVerification(param))

    suspend fun searchCompanyInfoSuggestion(query: String) =
        searchCompanyInfoSuggestionResponseHandler(privilegeDataSource.searchCompanyInfoSuggestion(query))

    /**
     * A Failure from the mapper is returned as is and leaves the cache untouched, so the stale
     * missing-info state survives a failed update.
     */
    suspend fun updateUserCompanyInfo(param: UpdateCompanyInfoRequest): Result2<Unit> =
        when (val result = updateUserCompanyInfoResponseHandler(privilegeDataSource.updateCompanyInfo(param))) {
            is Failure -> result
            is Success<*> -> {
                // Drop the cached missing-company-info state so it is recomputed after the update
                val cache = isMissingCompanyInfoAggregator.cache
                // Locking on the cache instance means any other block synchronized on that same
                // object cannot run while the value is being cleared.
                synchronized(cache) {
                    cache.cachedValue = null
                }
                // The mapper's own Success is returned, not a fresh one.
                result
            }
        }
}
