/*
 * Builds an agreement entity from a privacy policy URL model, stamping it with the agreement type
 * fixed at construction, since the model supplies only version and URL.
 */
package com.galvara.data.model.agreements.mapper

import agreement2.AgreementEntity
import com.galvara.core.model.tnc.AgreementType
import com.galvara.core.model.tnc.PrivacyPolicyUrl

internal class PrivacyPolicyUrlToAgreementEntityMapper(
    private val agreementType: AgreementType,
) {
    fun map(from: PrivacyPolicyUrl) = with(from) {
        AgreementEntity(
            type = agreementType,
            version = version,
            url = policyUrl,
        )
    }
}
