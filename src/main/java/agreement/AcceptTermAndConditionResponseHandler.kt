/*
 * Maps each accept-terms reply onto a unit result, in the same way as the privacy-policy handler.
 * A success reply gives Success(Unit), while an invalid terms version or missing terms give a
 * Failure holding the shared version-mismatch or not-found AcceptAgreementException object.
 */
package agreement

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import com.galvara.core.model.tnc.AcceptTermAndConditionResponse
import com.galvara.core.model.tnc.exception.AcceptAgreementException
import result.Failure
import result.Result
import result.Success

class AcceptTermAndConditionResponseHandler(jsonSerializer: JsonSerializer<*>) : AbstractPipeline<AcceptTermAndConditionResponse, Unit>(jsonSerializer) {
    override fun convertResponse(data: AcceptTermAndConditionResponse): Result<Unit> {
        return when (data) {
            is AcceptTermAndConditionResponse.AcceptTermAndConditionSuccess -> Success(Unit)
            is AcceptTermAndConditionResponse.InvalidTermVersionResponse -> Failure(AcceptAgreementException.InvalidAgreementsVersionException)
            is AcceptTermAndConditionResponse.TermNotFoundResponse -> Failure(AcceptAgreementException.AgreementsNotFoundException)
        }
    }
}
