package notification.token

import api.ApiCall
import com.galvara.core.model.firebase.SetUpTokenResponse
import com.galvara.core.model.firebase.exception.SetUpTokenException
import response.ResponseHandler
import result.Failure
import result.Result2
import result.Success

class SetUpTokenMapper(apiCall: ApiCall) :
    ResponseHandler<SetUpTokenResponse, String>(apiCall) {

    /**
     * This when must cover every response subtype. Success yields the name of its responseType,
     * and failure becomes a fixed exception with no payload.
     */
    override fun transform(data: SetUpTokenResponse): Result2<String> = when (data) {
        is SetUpTokenResponse.SetUpTokenSuccess -> Success(data.responseType.name)
        is SetUpTokenResponse.SetUpTokenFailed -> Failure(SetUpTokenException.SetUpTokenExceptionFailure())
    }
}
