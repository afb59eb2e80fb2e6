package com.galvara.core.db.userprofile

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.galvara.core.model.Gender
import java.util.Date

/**
 * The one stored user profile (the app always writes id 0). Columns follow the user_profile table
 * that RoomDatabaseOpenDelegate creates.
 */
@Entity(tableName = "user_profile")
data class UserProfileEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "profile_image")
    val imageUrl: String,
    @ColumnInfo(name = "first_name")
    val firstName: String?,
    @ColumnInfo(name = "last_name")
    val lastName: String?,
    @ColumnInfo(name = "phone_number")
    val phoneNumber: String,
    @ColumnInfo(name = "email")
    val email: String?,
    @ColumnInfo(name = "birthdate")
    val dateOfBirth: Date,
    @ColumnInfo(name = "gender")
    val gender: Gender,
    @ColumnInfo(name = "is_verified_email")
    val verifiedEmail: Boolean,
)
