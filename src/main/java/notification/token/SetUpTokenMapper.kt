/*
 * Turns a SetUpTokenResponse into a Result2 of String: a success yields the name of its
 * responseType, and a failure yields a new SetUpTokenExceptionFailure that carries none of the
 * response's data.
 */
package notification.token

import app.core.JsonSerializer
import com.galvara.core.model.firebase.SetUpTokenResponse
import com.galvara.core.model.firebase.exception.SetUpTokenException
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success

class SetUpTokenMapper(apiCall: JsonSerializer<*>) :
    AbstractPipeline<SetUpTokenResponse, String>(apiCall) {

    override fun convertResponse(data: SetUpTokenResponse): Result2<String> = when (data) {
        is SetUpTokenResponse.SetUpTokenSuccess -> Success(data.responseType.name)
        is SetUpTokenResponse.SetUpTokenFailed -> Failure(SetUpTokenException.SetUpTokenExceptionFailure())
    }
}
