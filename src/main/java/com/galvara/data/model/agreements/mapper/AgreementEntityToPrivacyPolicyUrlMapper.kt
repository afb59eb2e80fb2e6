/*
 * Copies an agreement entity's version and URL into a privacy policy URL model, field for field.
 */
package com.galvara.data.model.agreements.mapper

import agreement2.AgreementEntity
import com.galvara.core.model.tnc.PrivacyPolicyUrl

internal object AgreementEntityToPrivacyPolicyUrlMapper {
    fun map(from: AgreementEntity) = PrivacyPolicyUrl(
        version = from.version,
        policyUrl = from.url,
    )
}
