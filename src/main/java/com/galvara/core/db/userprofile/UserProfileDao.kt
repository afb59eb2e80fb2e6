package com.galvara.core.db.userprofile

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.galvara.core.model.Gender

/**
 * Writes the user_profile table of [database]. Gender is stored as the enum constant's name.
 */
class UserProfileDao(val database: RoomDatabase) {

    /**
     * Replaces the row with the same id, so saving again overwrites the stored profile.
     */
    suspend fun saveUserProfile(entity: UserProfileEntity) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `user_profile` (`id`,`profile_image`,`first_name`,`last_name`," +
                    "`phone_number`,`email`,`birthdate`,`gender`,`is_verified_email`) VALUES (?,?,?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.imageUrl)
                entity.firstName?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                entity.lastName?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                statement.bindText(5, entity.phoneNumber)
                entity.email?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                statement.bindLong(7, entity.dateOfBirth.time)
                statement.bindText(8, entity.gender.name)
                statement.bindLong(9, if (entity.verifiedEmail) 1L else 0L)
                statement.step()
            }
        }
    }

    companion object {
        /**
         * Reads a stored gender back; any other text throws IllegalArgumentException.
         */
        @JvmStatic
        fun stringToGender(value: String): Gender = when (value) {
            "MALE" -> Gender.MALE
            "FEMALE" -> Gender.FEMALE
            "NO_SPECIFIC" -> Gender.NO_SPECIFIC
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
