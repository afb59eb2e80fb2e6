package app.auth

import app.toResult
import com.galvara.core.model.UserProfileType
import com.galvara.core.model.auth.UpdateUserProfileRequestModel
import com.galvara.core.model.exception.NetworkException
import com.google.gson.JsonElement
import result.Failure
import result.Result
import userprofile.NetworkUserProfileDataSource
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * The signed-in user's profile on the identity service, read and written through the auth
 * repository's API and request queue, with the same failure handling as its other calls: a
 * cancelled or dropped request is a network time-out failure (a cancelled caller's own
 * cancellation is rethrown).
 */
class UserProfileNetworkSource(
    private val authRepository: AuthRepository,
) : NetworkUserProfileDataSource {

    override suspend fun getUserProfile(): Result<JsonElement?> = try {
        authRepository.networkQueue.submit {
            authRepository.authApi.getUserProfile(1, UserProfileType.GALVARA_USER_PROFILE_V1)
        }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }

    override suspend fun updateUserProfile(request: UpdateUserProfileRequestModel): Result<JsonElement?> = try {
        authRepository.networkQueue.submit {
            authRepository.authApi.updateUserProfile(1, UserProfileType.GALVARA_USER_PROFILE_V1, request)
        }.toResult()
    } catch (cause: CancellationException) {
        currentCoroutineContext().ensureActive()
        Failure(NetworkException.NetworkTimeOutException())
    } catch (cause: IOException) {
        Failure(NetworkException.NetworkTimeOutException())
    }
}
