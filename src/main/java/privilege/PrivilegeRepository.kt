/*
 * Wraps PrivilegeApi calls for privilege bindings, insurance and employee benefits, verification
 * resends and company info. Every method is a suspend function that keeps no local state, so the
 * repository holds only its two injected collaborators.
 */
package privilege

import app.toResult
import app.coroutine.RequestQueue
import com.galvara.core.api.PrivilegeApi
import com.galvara.core.model.privilege.binding.ResendVerificationParam
import com.galvara.core.model.privilege.binding.ResendVerificationRequest
import com.galvara.core.model.privilege.companyinfo.UpdateCompanyInfoRequest

/**
 * Every method submits its API call to networkQueue and converts the outcome with
 * toResult, so each caller gets the mapped result.
 */
class PrivilegeRepository(
    private val privilegeApi: PrivilegeApi,
    private val networkQueue: RequestQueue
) {
    /**
     * Return types are inferred from toResult, so each one follows the matching API method's
     * response type; changing an API signature changes this function's public type too.
     */
    suspend fun getBindableInsurances() =
        networkQueue.submit {
            privilegeApi.getBindableInsurances()
        }.toResult()

    suspend fun getUserPrivileges() =
        networkQueue.submit {
            privilegeApi.getUserPrivileges()
        }.toResult()

    suspend fun getBindableEmployeeBenefits() =
        networkQueue.submit {
            privilegeApi.getBindableEmployeeBenefits()
        }.toResult()

    suspend fun cancelPrivilegeBinding(bindingId: Int) =
        networkQueue.submit {
            privilegeApi.cancelUserPrivilegeBinding(bindingId)
        }.toResult()

    /**
     * The param is flattened into the wire request here, with verificationType reduced to its type
     * value; refCode and privilegeId pass through unchanged.
     */
    suspend fun resendVerification(param: ResendVerificationParam) =
        networkQueue.submit {
            privilegeApi.resendVerification(
                ResendVerificationRequest(
                    refCode = param.refCode,
                    verificationType = param.verificationType.type,
                    privilegeId = param.privilegeId
                )
            )
        }.toResult()

    suspend fun getPrivilegeBenefits(privilegeId: Int) =
        networkQueue.submit {
            privilegeApi.getPrivilegeBenefits(privilegeId)
        }.toResult()

    suspend fun isMissingCompanyInfo() =
        networkQueue.submit {
            privilegeApi.isMissingCompanyInfo()
        }.toResult()

    suspend fun searchCompanyInfoSuggestion(query: String) =
        networkQueue.submit {
            privilegeApi.searchCompanyInfoSuggestion(query)
        }.toResult()

    /**
     * The caller builds the UpdateCompanyInfoRequest itself, and this layer passes it on without
     * any mapping, unlike resendVerification.
     */
    suspend fun updateCompanyInfo(request: UpdateCompanyInfoRequest) =
        networkQueue.submit {
            privilegeApi.updateCompanyInfo(request)
        }.toResult()
}
