/*
 * Describes one policy entry and nests a user-info record with its own code and version, so the
 * entry's version and the user-info version are held side by side.
 */
package com.dravatro.aktivocore.data.models.personalize.privacypolicyv2

import android.os.Parcelable

import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums.PrivacyPolicyV2PolicyCodeEnum

import kotlinx.parcelize.Parcelize

/**
 * Every field has a default (the unknown code, empty strings, a fresh user-info), so a no-argument
 * constructor exists.
 */
@Parcelize
data class PrivacyPolicyV2DataPolicy(

    var code: PrivacyPolicyV2PolicyCodeEnum = PrivacyPolicyV2PolicyCodeEnum.unknown,

    var title: String = "",

    var policyUrl: String = "",

    var policyDisplayUrl: String = "",

    var policyVersion: String = "",

    var userInfo: PrivacyPolicyV2DataPolicyUserInfo = PrivacyPolicyV2DataPolicyUserInfo()
) : Parcelable
