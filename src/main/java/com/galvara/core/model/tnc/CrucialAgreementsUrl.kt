/*
 * Pairs a terms-and-conditions link with a privacy-policy link as one value.
 */
package com.galvara.core.model.tnc

import androidx.annotation.Keep

@Keep
data class CrucialAgreementsUrl(
    val termAndConditionUrl: TermAndConditionUrl,
    val privacyPolicyUrl: PrivacyPolicyUrl,
)
