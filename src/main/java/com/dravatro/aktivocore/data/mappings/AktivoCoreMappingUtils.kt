/*
 * Builds the app's disclaimer and privacy policy lists from server schemas that may be null or
 * only partly filled. Each public method walks the schema list in order, turns every missing
 * string field into an empty string, resolves the code through the matching enum's safeValueOf and
 * attaches a user-info object built by a private helper. The helpers start from a
 * default-constructed user-info object and fill it only when the schema has one, so every entry
 * carries a non-null user info.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.Disclaimer
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.DisclaimerUserInfo
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.PrivacyPolicyV2DataPolicy
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.PrivacyPolicyV2DataPolicyUserInfo
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums.DisclaimerCodeEnum
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.enums.PrivacyPolicyV2PolicyCodeEnum
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas.DisclaimerSchema
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas.DisclaimerUserInfoSchema
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas.PrivacyPolicyV2DataPolicySchema
import com.dravatro.aktivocore.data.models.personalize.privacypolicyv2.schemas.PrivacyPolicyV2DataPolicyUserInfoSchema

import java.util.ArrayList

class AktivoCoreMappingUtils {
    fun getDisclaimerListFromSchema(disclaimerSchemaList: ArrayList<DisclaimerSchema>?): ArrayList<Disclaimer> {
        val list = ArrayList<Disclaimer>()
        // A null or empty input returns a new empty list rather than null, so null gives a list of
        // size 0.
        if (!disclaimerSchemaList.isNullOrEmpty()) {
            for (disclaimerSchema in disclaimerSchemaList) {
                list.add(
                    Disclaimer(
                        code = DisclaimerCodeEnum.safeValueOf(disclaimerSchema.code),
                        title = disclaimerSchema.title.orEmpty(),
                        disclaimerUrl = disclaimerSchema.disclaimerUrl.orEmpty(),
                        disclaimerVersion = disclaimerSchema.disclaimerVersion.orEmpty(),
                        userInfo = getDisclaimerUserInfoFromSchema(disclaimerUserInfoSchema = disclaimerSchema.userInfo)
                    )
                )
            }
        }
        return list
    }

    private fun getDisclaimerUserInfoFromSchema(disclaimerUserInfoSchema: DisclaimerUserInfoSchema?): DisclaimerUserInfo {
        val disclaimerUserInfo = DisclaimerUserInfo()
        // Without a schema, the default constructor values are kept as they are.
        if (disclaimerUserInfoSchema != null) {
            disclaimerUserInfo.code = DisclaimerCodeEnum.safeValueOf(disclaimerUserInfoSchema.code)
            // The policyVersion field is filled from the schema's disclaimerVersion, with an empty
            // string when that is missing.
            disclaimerUserInfo.policyVersion = disclaimerUserInfoSchema.disclaimerVersion ?: ""
        }
        return disclaimerUserInfo
    }

    fun getPrivacyPolicyListFromSchema(privacyPolicyList: ArrayList<PrivacyPolicyV2DataPolicySchema>?): ArrayList<PrivacyPolicyV2DataPolicy> {
        val list = ArrayList<PrivacyPolicyV2DataPolicy>()
        // The same null-or-empty rule as the disclaimer list applies: nothing is added and an
        // empty list comes back.
        if (!privacyPolicyList.isNullOrEmpty()) {
            for (privacyPolicy in privacyPolicyList) {
                list.add(
                    PrivacyPolicyV2DataPolicy(
                        code = PrivacyPolicyV2PolicyCodeEnum.safeValueOf(privacyPolicy.code),
                        title = privacyPolicy.title.orEmpty(),
                        policyUrl = privacyPolicy.policyUrl.orEmpty(),
                        policyDisplayUrl = privacyPolicy.policyDisplayUrl.orEmpty(),
                        policyVersion = privacyPolicy.policyVersion.orEmpty(),
                        userInfo = getPrivacyPolicyV2DataPolicyUserInfoFromSchema(privacyPolicyV2DataPolicyUserInfoSchema = privacyPolicy.userInfo)
                    )
                )
            }
        }

        return list
    }

    private fun getPrivacyPolicyV2DataPolicyUserInfoFromSchema(privacyPolicyV2DataPolicyUserInfoSchema: PrivacyPolicyV2DataPolicyUserInfoSchema?): PrivacyPolicyV2DataPolicyUserInfo {
        val privacyPolicyV2DataPolicyUserInfo = PrivacyPolicyV2DataPolicyUserInfo()
        if (privacyPolicyV2DataPolicyUserInfoSchema != null) {
            privacyPolicyV2DataPolicyUserInfo.code = PrivacyPolicyV2PolicyCodeEnum.safeValueOf(privacyPolicyV2DataPolicyUserInfoSchema.code)
            // A missing version becomes an empty string, while the code is passed to safeValueOf
            // as received.
            privacyPolicyV2DataPolicyUserInfo.policyVersion = privacyPolicyV2DataPolicyUserInfoSchema.policyVersion ?: ""
        }
        return privacyPolicyV2DataPolicyUserInfo
    }
}
