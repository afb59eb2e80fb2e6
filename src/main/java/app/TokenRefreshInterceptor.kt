/*
 * An OkHttp interceptor that, on a 401 reply, tries once to refresh the session tokens and replay
 * the request. It reads and writes the tokens in PreferenceStore and makes the refresh call with a
 * separate Retrofit client that is built for each refresh. A failed refresh is reported to the
 * message queue as SessionExpired. Two fixed URLs are exempt, and their 401 passes through
 * unchanged.
 */
package app

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.galvara.core.api.RefreshTokenApi
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.auth.RefreshTokenRequest
import com.galvara.core.model.auth.RefreshTokenResponseConverter
import com.galvara.core.model.auth.RefreshTokenResponseModel
import com.galvara.core.model.common.AppMessage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Handles 401 unauthorized responses of API requests by refreshing the access token.
 */
class TokenRefreshInterceptor(
    tokenStorage: TokenStorage,
    monitoringInterceptor: NetworkClient,
    @JvmField val messageQueue: AppMessageQueue
) : ApiInterceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        // Compares the whole URL string, so a query string or a trailing slash on these endpoints
        // stops them from matching.
        if (response.request.url.toString() == "https://api.clinic.example/account/pin" ||
            response.request.url.toString() == "https://api.clinic.example/ehr/bodyAnalyzers"
        ) {
            return response
        }

        if (response.code == 401) {
            Timber.d("TokenExpiredInterceptor intercepted")

            // Without a stored access token or refresh token, the 401 is returned unchanged.
            if (PreferenceStore.getAccessToken().isNullOrEmpty()) {
                return response
            }

            val refreshToken = PreferenceStore.get<String?>(
                "PREF_KEY_REFRESH_TOKEN",
                null
            )
            if (refreshToken.isNullOrEmpty()) {
                return response
            }

            Timber.d("TokenExpiredInterceptor try to refresh the token")
            val tokenExpiredResponse = response

            // Separate client for the refresh call, with logging turned off
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                .addInterceptor(backend.BackendRedirectInterceptor())
                .build()

            val refreshTokenApi = Retrofit.Builder()
                .baseUrl("https://api.clinic.example")
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setPrettyPrinting().create()))
                .client(okHttpClient)
                .build().create(RefreshTokenApi::class.java)

            // The refresh token is read from preferences again. execute() blocks this thread until
            // the refresh call ends.
            val refreshTokenResponse = refreshTokenApi.refreshToken(
                RefreshTokenRequest(
                    PreferenceStore.get<String?>(
                        "PREF_KEY_REFRESH_TOKEN",
                        null
                    ) ?: ""
                )
            ).execute()

            // A non-2xx refresh only posts SessionExpired and then falls through to return the
            // original 401.
            if (!refreshTokenResponse.isSuccessful) {
                messageQueue.sendMessage(AppMessage.SessionExpired)
            } else {
                Timber.d("TokenExpiredInterceptor refreshTokenResponse received")

                (refreshTokenResponse.body() as JsonElement?)?.let {
                    val refreshTokenData =
                        RefreshTokenResponseConverter.deserialize(it.toString()) as RefreshTokenResponseModel

                    // The invalid-token case posts SessionExpired and still reaches the retry
                    // below, which then uses the access token that is already stored.
                    when (refreshTokenData) {
                        is RefreshTokenResponseModel.RefreshTokenInvalidTokenError -> {
                            messageQueue.sendMessage(AppMessage.SessionExpired)
                        }
                        is RefreshTokenResponseModel.RefreshTokenResponse -> {
                            PreferenceStore.put(
                                "PREF_KEY_ACCESS_TOKEN",
                                refreshTokenData.bearerToken
                            )
                            PreferenceStore.put(
                                "PREF_KEY_REFRESH_TOKEN",
                                refreshTokenData.refreshToken
                            )
                        }
                    }

                    // Retry the request with the new access token
                    val newRequest = request.newBuilder()
                        .header("Authorization", "Bearer ${PreferenceStore.getAccessToken()}")
                        .build()

                    // The 401 response is closed before proceeding again so its connection is
                    // released. The retried response is returned even if it is another 401.
                    tokenExpiredResponse.close()
                    return chain.proceed(newRequest)
                }
            }
        }

        return response
    }
}
