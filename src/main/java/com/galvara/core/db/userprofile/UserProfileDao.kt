/*
 * Moves UserProfileEntity to and from the user_profile table by hand through Room's statement API.
 * saveUserProfile upserts one entity's nine columns, and getUserProfile reads the row with id 0
 * back, finding each column by name and building the entity in constructor order. Both methods
 * must keep the same encodings: the birth date as epoch milliseconds, gender by the name
 * stringToGender maps back, and the email flag as 1 or 0. Changing one side alone breaks reading
 * rows that are already stored.
 */
package com.galvara.core.db.userprofile

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.galvara.core.model.Gender
import java.util.Date

/**
 * Reads and writes the user_profile table of [database]. Gender is stored as the enum constant's name.
 */
class UserProfileDao(val database: RoomDatabase) {

    /**
     * Replaces the row with the same id, so saving again overwrites the stored profile.
     */
    suspend fun saveUserProfile(entity: UserProfileEntity) {
        // Runs on a writable connection inside a transaction (not read-only, in a transaction), so
        // the one insert either commits whole or not at all.
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `user_profile` (`id`,`profile_image`,`first_name`,`last_name`," +
                    "`phone_number`,`email`,`birthdate`,`gender`,`is_verified_email`) VALUES (?,?,?,?,?,?,?,?,?)"
            ).use { statement ->
                statement.bindLong(1, entity.id)
                statement.bindText(2, entity.imageUrl)
                // bindText takes a non-null string, so each nullable field binds SQL NULL instead;
                // columns 2 and 5 come from non-null fields and are bound directly.
                entity.firstName?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
                entity.lastName?.let { statement.bindText(4, it) } ?: statement.bindNull(4)
                statement.bindText(5, entity.phoneNumber)
                entity.email?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
                // Epoch milliseconds: a date one day after the epoch binds 86400000, and the read
                // side rebuilds the same Date from that number.
                statement.bindLong(7, entity.dateOfBirth.time)
                statement.bindText(8, entity.gender.name)
                // Stored as 1 or 0; getUserProfile treats any non-zero value as true.
                statement.bindLong(9, if (entity.verifiedEmail) 1L else 0L)
                statement.step()
            }
        }
    }

    /**
     * The profile stored under id 0, the only one the app writes; null when there is no such row.
     */
    suspend fun getUserProfile(): UserProfileEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * from user_profile WHERE id = ?").use { statement ->
                statement.bindLong(1, 0L)
                // Indices are resolved once by name before stepping, so a missing column throws
                // here even when no row matches.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val profileImageIndex = getColumnIndexOrThrow(statement, "profile_image")
                val firstNameIndex = getColumnIndexOrThrow(statement, "first_name")
                val lastNameIndex = getColumnIndexOrThrow(statement, "last_name")
                val phoneNumberIndex = getColumnIndexOrThrow(statement, "phone_number")
                val emailIndex = getColumnIndexOrThrow(statement, "email")
                val birthdateIndex = getColumnIndexOrThrow(statement, "birthdate")
                val genderIndex = getColumnIndexOrThrow(statement, "gender")
                val verifiedEmailIndex = getColumnIndexOrThrow(statement, "is_verified_email")
                // With no row for id 0, the use block, and so the method, returns null.
                if (!statement.step()) return@use null
                // A NULL birthdate fails the read rather than giving a profile without one.
                check(!statement.isNull(birthdateIndex)) { "Expected NON-NULL 'java.util.Date', but it was NULL." }
                UserProfileEntity(
                    statement.getLong(idIndex),
                    statement.getText(profileImageIndex),
                    if (statement.isNull(firstNameIndex)) null else statement.getText(firstNameIndex),
                    if (statement.isNull(lastNameIndex)) null else statement.getText(lastNameIndex),
                    statement.getText(phoneNumberIndex),
                    if (statement.isNull(emailIndex)) null else statement.getText(emailIndex),
                    Date(statement.getLong(birthdateIndex)),
                    stringToGender(statement.getText(genderIndex)),
                    statement.getLong(verifiedEmailIndex).toInt() != 0
                )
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
