package auth

import com.galvara.core.model.Gender
import com.galvara.core.model.auth.UserProfileUi
import result.Result2

/**
 * The signed-in user's profile and login method, as the profile use cases call them.
 * Implemented by [UserProfileRepositoryImpl].
 */
interface AuthApiService {
    suspend fun getUserProfile(): Result2<UserProfileUi>

    suspend fun updateUserProfile(
        firstname: String,
        lastname: String,
        phoneNumber: String,
        email: String?,
        gender: Gender,
        birthDate: String,
    ): Result2<Unit>

    suspend fun fetchLoginMethod(): Result2<String>
}
