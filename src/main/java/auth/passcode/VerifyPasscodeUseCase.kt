/*
 * Sends passcode data to the authentication server and turns the HTTP outcome into a Success or an
 * ErrorResult. A bearer header is built from the stored access token, a Retrofit client is built
 * from the repository's provider with it, and checkPin is called through that service. Only a 200
 * with a body saves the user id. A 429 becomes a rate-limit exception carrying the code, message
 * and error body, and any other status gets its message from EventHandler.
 */
package auth.passcode

import app.analytics4.SessionUtils
import app.core.ErrorResult
import result.Success
import app.dispatch3.EventHandler
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.galvara.core.model.exception.NetworkException
import com.weldalia.elrotra.model.NetworkHeaderModel
import com.weldalia.elrotra.model.passcode.VerifyPasscodeResponseModel
import com.weldalia.elrotra.network.service.AuthenticationApi
import health.session.AuthenticationRepository
import java.net.HttpURLConnection.HTTP_OK
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

class VerifyPasscodeUseCase(
    private val authenticationRepository: AuthenticationRepository
) {

    /**
     * Checks the passcode data with the server and stores the returned user id on success.
     */
    suspend fun verifyPasscode(passData: Map<String, Any>): Any {
        // Any exception from building the client or making the call is logged as an http_error
        // event with empty parameters and returned as ErrorResult; only cancellation is rethrown.
        return try {
            // The header has to exist before the client is built, since buildRetrofit takes it
            // together with the base URL.
            val networkHeaderModel: NetworkHeaderModel
            with(SessionUtils) {
                networkHeaderModel = NetworkHeaderModel(
                    bearerToken = getAccessToken()
                )
            }

            val response: Response<VerifyPasscodeResponseModel>
            with(authenticationRepository) {
                // The client is rebuilt on every call, before createService is asked for the
                // AuthenticationApi.
                retrofitProvider.buildRetrofit(networkHeaderModel, "https://api.service.example")
                response = retrofitProvider.createService(AuthenticationApi::class.java).checkPin(passData)
            }

            when (response?.code()) {
                HTTP_OK -> {
                    val body = response.body()

                    if (body != null) {
                        with(SessionUtils) {
                            // A missing data or user field is saved as an empty string rather than
                            // skipped.
                            saveUserId(body.data?.user.orEmpty())
                        }

                        return Success(body)
                    } else {
                        // A 200 with no body still counts as a failure.
                        val exception = Exception("")
                        return ErrorResult(exception)
                    }
                }

                // HttpURLConnection has no constant for 429 Too Many Requests, so the literal is
                // used.
                429 -> {
                    // The error body is read into the exception, or is empty when absent.
                    return ErrorResult(
                        NetworkException.RateLimitErrorException(
                            response.code(),
                            response.message(),
                            response.errorBody()?.string().orEmpty()
                        )
                    )
                }

                HTTP_UNAUTHORIZED -> {
                    val exception = Exception("")
                    return ErrorResult(exception)
                }

                else -> {
                    // Any other status, such as 403 or 500, passes its error body and its code as
                    // text to EventHandler to build the message.
                    return ErrorResult(Exception(EventHandler(8).getErrorMessage(response?.errorBody(), response?.code().toString())))
                }
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            Firebase.analytics.logEvent("http_error") {
                param("error_message", "")
                param("http_status", "")
            }

            return ErrorResult(Exception(""))
        }
    }
}
