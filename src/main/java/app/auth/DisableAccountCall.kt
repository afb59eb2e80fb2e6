package app.auth

import retrofit2.Response

/**
 * With a Void body, callers can judge the outcome only by status and headers.
 */
class DisableAccountCall(private val repository: AuthRepository) {
    /**
     * Call to disable account
     */
    suspend operator fun invoke(): Response<Void> =
        repository.authApi.disableAccount()

}
