/*
 * Sends the disable-account request through the repository's auth API each time this object is
 * invoked.
 */
package app.auth

import com.google.gson.JsonElement
import retrofit2.Response

class DisableAccountCall(private val repository: AuthRepository) {
    /**
     * Call to disable account
     */
    suspend operator fun invoke(): Response<JsonElement> =
        repository.authApi.disableAccount()

}
