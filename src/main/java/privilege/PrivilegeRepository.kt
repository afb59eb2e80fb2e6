package privilege

import app.ResponseMapper
import app.coroutine.RequestQueue
import com.galvara.core.api.PrivilegeApi
import com.galvara.core.model.privilege.binding.ResendVerificationParam
import com.galvara.core.model.privilege.binding.ResendVerificationRequest
import com.galvara.core.model.privilege.companyinfo.UpdateCompanyInfoRequest

/**
 * Every method submits its API call to networkQueue and converts the outcome with
 * ResponseMapper.toResult, so each caller gets the mapped result.
 */
class PrivilegeRepository(
    private val privilegeApi: PrivilegeApi,
    private val networkQueue: RequestQueue
) {
    suspend fun getBindableInsurances() = ResponseMapper.toResult(
        networkQueue.submit {
            privilegeApi.getBindableInsurances()
        }
    )

    suspend fun getUserPrivileges() = ResponseMapper.toResult(
        networkQueue.submit {
            privilegeApi.getUserPrivileges()
        }
    )

    suspend fun getBindableEmployeeBenefits() = ResponseMapper.toResult(
        networkQueue.submit {
            privilegeApi.getBindableEmployeeBenefits()
        }
    )

    /**
     * bindingId is passed through unchecked, so zero or negative values reach the API as given.
     */
    suspend fun cancelPrivilegeBinding(bindingId: Int) = ResponseMapper.toResult(
        networkQueue.submit {
            privilegeApi.cancelUserPrivilegeBinding(bindingId)
        }
    )

    suspend fun resendVerification(param: ResendVerificationParam) = ResponseMapper.toResult(
        networkQueue.submit {
            // The request is built inside the submitted block, so nothing is built until the queue
            // runs it; verificationType is sent as its type value.
            privilegeApi.resendVerification(
                ResendVerificationRequest(
                    refCode = param.refCode,
                    verificationType = param.verificationType.type,
                    privilegeId = param.privilegeId
                )
            )
        }
    )

    suspend fun getPrivilegeBenefits(privilegeId: Int) = ResponseMapper.toResult(
        networkQueue.submit {
            privilegeApi.getPrivilegeBenefits(privilegeId)
        }
    )

    suspend fun isMissingCompanyInfo() = ResponseMapper.toResult(
        networkQueue.submit {
            privilegeApi.isMissingCompanyInfo()
        }
    )

    suspend fun searchCompanyInfoSuggestion(query: String) = ResponseMapper.toResult(
        networkQueue.submit {
            privilegeApi.searchCompanyInfoSuggestion(query)
        }
    )

    suspend fun updateCompanyInfo(request: UpdateCompanyInfoRequest) = ResponseMapper.toResult(
        networkQueue.submit {
            privilegeApi.updateCompanyInfo(request)
        }
    )
}
