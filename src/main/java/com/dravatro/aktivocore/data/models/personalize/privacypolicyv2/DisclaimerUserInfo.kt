/*
 * Pairs a disclaimer code with a policy version, defaulting to an unknown code and an empty
 * version string.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2

import android.os.Parcelable
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums.DisclaimerCodeEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisclaimerUserInfo(
    var code: DisclaimerCodeEnum = DisclaimerCodeEnum.unknown,
    var policyVersion: String = "",
) : Parcelable
