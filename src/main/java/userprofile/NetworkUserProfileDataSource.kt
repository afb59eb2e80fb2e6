package userprofile

import com.galvara.core.model.auth.UpdateUserProfileRequestModel
import com.google.gson.JsonElement
import result.Result2

/**
 * The user profile on the IAM server: the raw reply of a read or an update, for the profile
 * repository's mappers.
 */
interface NetworkUserProfileDataSource {
    suspend fun getUserProfile(): Result2<JsonElement?>

    suspend fun updateUserProfile(request: UpdateUserProfileRequestModel): Result2<JsonElement?>
}
