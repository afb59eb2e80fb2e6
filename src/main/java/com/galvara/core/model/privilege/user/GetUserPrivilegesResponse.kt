/*
 * Describes the user-privileges reply: a list of privileges, each with display data, an optional
 * reference and time range, and a Status read from statusName. Status strings map through the
 * companion Adapter by their lowercase value, which the converter registers for parsing.
 */
package com.galvara.core.model.privilege.user

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson

data class GetUserPrivilegesResponse(
    val privileges: List<UserPrivilege>
) {
    data class UserPrivilege(
        val privilegeId: Int,
        val providerAbbreviation: String,
        val displayName: String,
        val packageTypeName: String,
        val companyLogoUrl: String,
        val hexColorCode: String,
        @Json(name = "statusName") val status: Status,
        val statusDescription: String?,
        val privilegeRefId: String?,
        val startedAt: Long?,
        val expiredAt: Long?,
        @Json(name = "privilegeFlowId") val flowId: Int,
        @Json(name = "privilegeTypeId") val typeId: Int
    ) {
        enum class Status(val value: String) {
            PENDING("pending"),
            ACTIVE("active"),
            REJECTED("rejected"),
            FAILED("failed"),
            EXPIRED("expired"),
            DISABLED("disabled");

            companion object {
                object Adapter {

                    @FromJson
                    fun fromJson(name: String): Status =
                        values().first { it.value == name }

                    @ToJson
                    fun toJson(type: Status): String = type.value
                }
            }
        }
    }
}
