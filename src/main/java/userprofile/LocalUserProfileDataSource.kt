package userprofile

import app.error.NoDataError
import com.galvara.core.db.userprofile.UserProfileDao
import com.galvara.core.model.auth.UserProfile
import com.galvara.data.model.userprofile.mapper.UserProfileEntityToUserProfileMapper
import result.Failure
import result.Result2
import result.Success

/**
 * The user profile stored on the device; a NoDataError failure when nothing is stored yet, which the
 * profile sync handler then fetches from the network.
 */
class LocalUserProfileDataSource(val userProfileDao: UserProfileDao) {
    suspend fun getUserProfile(): Result2<UserProfile> {
        val entity = userProfileDao.getUserProfile() ?: return Failure(NoDataError)
        return Success(UserProfileEntityToUserProfileMapper.map(entity))
    }
}
