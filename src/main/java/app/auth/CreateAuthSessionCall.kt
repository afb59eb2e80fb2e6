package app.auth

import com.google.gson.JsonElement
import retrofit2.Response

/**
 * The instance holds only the repository, so it can be invoked repeatedly.
 */
class CreateAuthSessionCall(private val repository: AuthRepository) {
    /**
     * Call to create an auth session
     */
    suspend operator fun invoke(): Response<JsonElement> =
        repository.authApi.createAuthSession(1)

}
