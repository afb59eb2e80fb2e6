/*
 * Sealed answer to whether company info is missing. Each of the two subtypes pins responseType to
 * its enum value, and that value's string is the "__type" label the converter matches.
 */
package com.galvara.core.model.privilege.companyinfo

import com.squareup.moshi.Json

sealed class IsMissingCompanyInfoResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {

    enum class ResponseType(
        val type: String
    ) {
        MISSING("Missing"),
        NOT_MISSING("NotMissing")
    }

    class MissingCompanyInfo : IsMissingCompanyInfoResponse(
        responseType = ResponseType.MISSING
    )

    class NotMissingCompanyInfo : IsMissingCompanyInfoResponse(
        responseType = ResponseType.NOT_MISSING
    )
}
