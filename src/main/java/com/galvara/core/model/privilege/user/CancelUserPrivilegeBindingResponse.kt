/*
 * Models the cancel-binding reply; Moshi reads its __type field, and any value besides Success
 * fails parsing.
 */
package com.galvara.core.model.privilege.user

import com.squareup.moshi.Json

data class CancelUserPrivilegeBindingResponse(
    @Json(name = "__type") val responseType: ResponseType
) {
    enum class ResponseType(val type: String) {
        @Json(name = "Success")
        SUCCESS("Success")
    }
}
