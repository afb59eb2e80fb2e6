package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so PrivacyPolicyV2() builds with level and updatedLocalAt at 0.
 */
@Parcelize
data class PrivacyPolicyV2(
    var level: Int = 0,
    var status: String = "",
    var code: String = "",
    var version: String = "",
    var name: String = "",
    var data: PrivacyPolicyV2Data = PrivacyPolicyV2Data(),

    /** Records when this privacy policy was updated on the local device. */
    var updatedLocalAt: Long = 0L,
) : Parcelable
