/*
 * Sealed update result with one subtype, SuccessUpdateCompanyInfo, tagged SUCCESS so it matches
 * the "Success" label in "__type".
 */
package com.galvara.core.model.privilege.companyinfo

import com.squareup.moshi.Json

sealed class UpdateCompanyInfoResponse(
    @Json(name = "__type")
    val responseType: ResponseType
) {

    enum class ResponseType(
        val type: String
    ) {
        SUCCESS("Success")
    }

    class SuccessUpdateCompanyInfo : UpdateCompanyInfoResponse(responseType = ResponseType.SUCCESS)
}
