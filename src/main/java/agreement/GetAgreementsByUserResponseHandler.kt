/*
 * Converts a user-agreements reply into a unit result. Success means nothing is left to accept,
 * and each pending-acceptance case becomes a Failure carrying the URLs to present. The repository
 * reads those exceptions back and stores the URLs, so the payload inside each Failure matters, not
 * only the fact of failing.
 */
package agreement

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.tnc.CrucialAgreementsUrl
import com.galvara.core.model.tnc.GetAgreementsByUserResponse
import com.galvara.core.model.tnc.PrivacyPolicyUrl
import com.galvara.core.model.tnc.TermAndConditionUrl
import com.galvara.core.model.tnc.exception.AgreementException
import result.Failure
import result.Result
import result.Success

class GetAgreementsByUserResponseHandler(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<GetAgreementsByUserResponse, Unit>(jsonSerializer)
{
    override fun convertResponse(data: GetAgreementsByUserResponse): Result<Unit>
    {
        // The success reply is turned into a Failure that asks for acceptance of both terms and
        // privacy policy, wrapped as a CrucialAgreementsUrl. Only AlreadyAcceptedResponse yields
        // Success. For example, a NewPrivacyPolicyAcceptanceRequiredResponse with version 3
        // becomes NewPrivacyPolicyAcceptanceRequiredException wrapping PrivacyPolicyUrl(3,
        // policyUrl). There is no else branch, so every reply subtype must be listed.
        return when (data)
        {
            is GetAgreementsByUserResponse.GetAgreementsSuccessResponse ->
                Failure(
                        AgreementException.NewAcceptanceRequiredException(
                                CrucialAgreementsUrl(
                                        termAndConditionUrl = data.termsAndConditions,
                                        privacyPolicyUrl = data.privacyPolicy
                                )
                        )
                )
            is GetAgreementsByUserResponse.AlreadyAcceptedResponse -> Success(Unit)
            is GetAgreementsByUserResponse.NewTermAndConditionAcceptanceRequiredResponse ->
                Failure(
                        AgreementException.NewTermAndConditionAcceptanceRequiredException(
                                TermAndConditionUrl(
                                        version = data.version,
                                        termsUrl = data.termsUrl
                                )
                        )
                )
            is GetAgreementsByUserResponse.NewPrivacyPolicyAcceptanceRequiredResponse ->
                Failure(
                        AgreementException.NewPrivacyPolicyAcceptanceRequiredException(
                                PrivacyPolicyUrl(
                                        version = data.version,
                                        policyUrl = data.policyUrl
                                )
                        )
                )
            is GetAgreementsByUserResponse.AgreementsNotFoundResponse -> Failure(AgreementException.AgreementsNotFoundException)
        }
    }
}
