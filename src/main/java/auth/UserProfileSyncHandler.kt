/*
 * Gives its pipeline three profile steps: a local read, a network fetch decoded by the response
 * mapper, and saving a profile through the local DAO.
 */
package auth

import app.core.mapper.AbstractPipeline
import com.galvara.core.model.auth.UserProfile
import com.galvara.data.model.userprofile.mapper.UserProfileToUserProfileEntityMapper
import result.Result2
import userprofile.LocalUserProfileDataSource
import userprofile.NetworkUserProfileDataSource

class UserProfileSyncHandler(
    private val localUserProfileDataSource: LocalUserProfileDataSource,
    private val networkUserProfileDataSource: NetworkUserProfileDataSource,
    private val getUserProfileResponseHandler: GetUserProfileResponseMapper,
) : AbstractPipeline<Unit, UserProfile>(UserProfileSyncConfig) {

    /**
     * Returns the local data source's Result2 as it is, with no extra checks.
     */
    override suspend fun fetchRaw(): Result2<UserProfile> =
        localUserProfileDataSource.getUserProfile()

    /**
     * The network result goes through the mapper's process, which decides success or failure.
     */
    override suspend fun fetchFallback(): Result2<UserProfile> =
        getUserProfileResponseHandler.process(networkUserProfileDataSource.getUserProfile())

    /**
     * The domain profile is mapped to its entity first, because the DAO stores entities and not
     * UserProfile.
     */
    override suspend fun handleResult(output: UserProfile) {
        val entity = UserProfileToUserProfileEntityMapper.map(output)
        localUserProfileDataSource.userProfileDao.saveUserProfile(entity)
    }
}
