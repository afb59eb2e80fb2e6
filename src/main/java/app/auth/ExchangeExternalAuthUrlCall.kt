package app.auth

import com.google.gson.JsonElement
import retrofit2.Response

/**
 * The URL is fixed per instance; exchanging another URL needs a new instance.
 */
class ExchangeExternalAuthUrlCall(
    private val repository: AuthRepository,
    private val authUrl: String
) {
    /**
     * Call to exchange an external auth URL
     */
    suspend operator fun invoke(): Response<JsonElement> =
        repository.authApi.exchangeExternalAuthUrl(authUrl)
}
