/*
 * Turns a SetUpTokenResponse into a Result. A failed response becomes a Failure holding
 * SetUpTokenExceptionFailure, and a successful one becomes a Success holding the name of its
 * responseType.
 */
package app.notification.setup

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result
import result.Success
import com.galvara.core.model.firebase.SetUpTokenResponse
import com.galvara.core.model.firebase.exception.SetUpTokenException

class SetUpTokenResultMapper(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<Any?, String>(jsonSerializer) {

    /**
     * Any value that is not a SetUpTokenResponse, null included, makes this cast throw instead of
     * producing a Failure.
     */
    override fun convertResponse(response: Any?): Result<String> = when (response as SetUpTokenResponse) {
        is SetUpTokenResponse.SetUpTokenFailed -> Failure(SetUpTokenException.SetUpTokenExceptionFailure())
        is SetUpTokenResponse.SetUpTokenSuccess -> Success(response.responseType.name)
    }
}
