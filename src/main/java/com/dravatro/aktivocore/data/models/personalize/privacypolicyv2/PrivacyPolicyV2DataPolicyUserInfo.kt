package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2

import android.os.Parcelable

import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums.PrivacyPolicyV2PolicyCodeEnum

import kotlinx.parcelize.Parcelize

/**
 * @param code [PrivacyPolicyV2PolicyCodeEnum]
 */
@Parcelize
data class PrivacyPolicyV2DataPolicyUserInfo(
    var code: PrivacyPolicyV2PolicyCodeEnum = PrivacyPolicyV2PolicyCodeEnum.unknown,

    var policyVersion: String = ""
) : Parcelable
