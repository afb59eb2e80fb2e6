/*
 * Converts the general agreements reply into a CrucialAgreementsUrl pair of terms and privacy
 * policy URLs, or into a Failure with AgreementsNotFoundException. Unlike the per-user handler,
 * its success reply is a real Success. GetTermAndConditionUseCase uses this handler in
 * fetchFallback.
 */
package agreement

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.tnc.CrucialAgreementsUrl
import com.galvara.core.model.tnc.GetAgreementsResponse
import com.galvara.core.model.tnc.exception.AgreementException
import result.Failure
import result.Result
import result.Success

class GetAgreementsResponseHandler(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<GetAgreementsResponse, CrucialAgreementsUrl>(jsonSerializer)
{
    override fun convertResponse(data: GetAgreementsResponse): Result<CrucialAgreementsUrl>
    {
        return when (data)
        {
            is GetAgreementsResponse.GetAgreementsSuccessResponse -> Success(
                    CrucialAgreementsUrl(
                            termAndConditionUrl = data.termsAndConditions,
                            privacyPolicyUrl = data.privacyPolicy
                    )
            )
            is GetAgreementsResponse.AgreementsNotFoundResponse -> Failure(AgreementException.AgreementsNotFoundException)
        }
    }
}
