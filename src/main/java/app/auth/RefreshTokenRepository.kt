package app.auth

import app.PreferenceStore
import app.coroutine.RequestQueue
import result.Failure
import result.Result2
import result.Success
import app.toResult
import com.google.gson.JsonElement
import com.galvara.core.api.RefreshTokenApi
import com.galvara.core.model.auth.RefreshTokenRequest
import com.galvara.core.model.auth.RefreshTokenResponseConverter
import com.galvara.core.model.auth.RefreshTokenResponseModel
import com.galvara.core.model.exception.NetworkException.NetworkTimeOutException
import com.galvara.core.model.exception.SerializationException
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Sends refresh token requests through the network queue and stores the tokens received.
 */
class RefreshTokenRepository(
    private val refreshTokenApi: RefreshTokenApi,
    val networkQueue: RequestQueue,
    private val authSharedPreferenceDataSource: AuthSharedPreferenceDataSource
) : AuthApi2 {

    /**
     * Exchange user refresh token for new token.
     *
     * @param request model for token exchange
     * @return [Result2] with json response from server
     */
    override suspend fun refreshToken(request: RefreshTokenRequest): Result2<JsonElement?> {
        // Only cancellation and I/O errors become a timeout Failure; a cancelled caller's own
        // cancellation and any other exception propagate to the caller.
        return try {
            // The whole exchange, including token storage, runs as one queued job, so tokens are
            // saved before submit returns.
            val response = networkQueue.submit {
                val call = refreshTokenApi.refreshToken(request)
                // This is a blocking call, made inside the queued job.
                val response = call.execute()

                val result = response.toResult()
                // Results that are not complete skip parsing but are still handed back below.
                if (result is Success<*> || result is Failure) {
                    when (result) {
                        is Failure -> Unit
                        is Success<*> -> try {
                            /* Try to deserialize the refresh token response */
                            val response = RefreshTokenResponseConverter
                                .deserialize(result.value.toString())

                            // An invalid-token reply or a parse failure leaves the stored tokens
                            // untouched.
                            when (response) {
                                is RefreshTokenResponseModel.RefreshTokenInvalidTokenError -> Unit
                                is RefreshTokenResponseModel.RefreshTokenResponse -> {
                                    // Both tokens come from the same parsed response, so neither
                                    // is replaced alone.
                                    PreferenceStore.put("PREF_KEY_ACCESS_TOKEN", response.bearerToken)
                                    PreferenceStore.put("PREF_KEY_REFRESH_TOKEN", response.refreshToken)
                                }
                            }
                        } catch (e: SerializationException) {
                        } catch (e: JsonDataException) {
                        }
                    }
                }
                // The raw response is returned whatever parsing did, so the caller's result
                // reflects the HTTP reply.
                response
            }
            response.toResult()
        } catch (e: CancellationException) {
            /* Queue has been cancelled. */
            currentCoroutineContext().ensureActive()
            Failure(NetworkTimeOutException())
        } catch (e: IOException) {
            /* Something went wrong */
            Failure(NetworkTimeOutException())
        }
    }

}
