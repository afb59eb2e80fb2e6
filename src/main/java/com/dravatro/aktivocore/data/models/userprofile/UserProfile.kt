/*
 * Holds a user's profile as a parcelable data class; every field except gender has a default
 * value, so gender is the only argument a caller must give.
 */
package com.dravatro.aktivocore.data.models.userprofile

import android.os.Parcelable
import com.dravatro.aktivocore.data.models.userprofile.enums.Gender
import com.dravatro.aktivocore.data.models.userprofile.height.Height
import com.dravatro.aktivocore.data.models.userprofile.weight.Weight
import com.dravatro.aktivocore.utils.datetimeutils.DateTimeUtilities
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Parcelize generates the Parcelable code; the birth date default is worked out for each new
 * instance by passing today's date and -25 to addYears, while bedtime defaults to 22:30 and wake
 * time to 06:00.
 */
@Parcelize
data class UserProfile(
    var firstName: String = "",
    var lastName: String = "",
    var nickName: String = "",
    var email: String = "",
    var phoneNum: String = "",
    var photoUrl: String = "",
    var dateOfBirth: LocalDate = DateTimeUtilities.addYears(LocalDate.now(), -25),
    var gender: Gender,
    var bedTime: LocalTime = LocalTime.of(22, 30),
    var wakeTime: LocalTime = LocalTime.of(6, 0),
    var height: Height = Height(),
    var weight: Weight = Weight(),
    var smokes: String = "",
    var drinks: String = "",
    var memberLevel: String = "",
    var countryCode: String = ""
) : Parcelable
