/*
 * Describes one disclaimer with mutable fields; its defaults, an unknown code and empty strings,
 * allow building it with no arguments.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2

import android.os.Parcelable
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums.DisclaimerCodeEnum
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to a Parcel, including the nested Parcelable user
 * info.
 */
@Parcelize
data class Disclaimer(
    var code: DisclaimerCodeEnum = DisclaimerCodeEnum.unknown,
    var title: String = "",
    var disclaimerUrl: String = "",
    var disclaimerVersion: String = "",
    var userInfo: DisclaimerUserInfo = DisclaimerUserInfo(),
) : Parcelable
