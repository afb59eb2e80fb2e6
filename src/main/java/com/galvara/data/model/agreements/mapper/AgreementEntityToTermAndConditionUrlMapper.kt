/*
 * Copies an agreement entity's version and URL into a terms-and-conditions URL model; the entity's
 * type is not read.
 */
package com.galvara.data.model.agreements.mapper

import agreement2.AgreementEntity
import com.galvara.core.model.tnc.TermAndConditionUrl

internal object AgreementEntityToTermAndConditionUrlMapper {
    fun map(from: AgreementEntity) = TermAndConditionUrl(
        version = from.version,
        termsUrl = from.url,
    )
}
