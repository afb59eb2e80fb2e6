/*
 * Maps each accept-privacy-policy reply onto a unit result for the pipeline base class. A success
 * reply gives Success(Unit). An invalid version or a missing policy gives a Failure holding one of
 * the shared AcceptAgreementException objects, the same objects the terms handler uses.
 */
package agreement

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.tnc.AcceptPrivacyPolicyResponse
import com.galvara.core.model.tnc.exception.AcceptAgreementException
import result.Failure
import result.Result
import result.Success

class AcceptPrivacyPolicyResponseHandler(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<AcceptPrivacyPolicyResponse, Unit>(jsonSerializer) {
    override fun convertResponse(data: AcceptPrivacyPolicyResponse): Result<Unit> {
        // The when has no else branch, so this compiles only while these three cases cover every
        // subtype of the reply; adding a subtype forces a new branch here.
        return when (data) {
            is AcceptPrivacyPolicyResponse.AcceptPrivacyPolicySuccess -> Success(Unit)
            is AcceptPrivacyPolicyResponse.InvalidPrivacyPolicyVersionResponse -> Failure(AcceptAgreementException.InvalidAgreementsVersionException)
            is AcceptPrivacyPolicyResponse.PrivacyPolicyNotFoundResponse -> Failure(AcceptAgreementException.AgreementsNotFoundException)
        }
    }
}
