/*
 * Builds an agreement entity from a terms-and-conditions URL model, stamping it with the agreement
 * type fixed at construction, since the model supplies only version and URL.
 */
package com.galvara.data.model.agreements.mapper

import agreement2.AgreementEntity
import com.galvara.core.model.tnc.AgreementType
import com.galvara.core.model.tnc.TermAndConditionUrl

internal class TermAndConditionUrlToAgreementEntityMapper(
    private val agreementType: AgreementType,
) {
    fun map(from: TermAndConditionUrl) = with(from) {
        AgreementEntity(
            type = agreementType,
            version = version,
            url = termsUrl,
        )
    }
}
