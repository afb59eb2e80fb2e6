/*
 * Holds one privilege record for a user: provider and display details, a lifecycle status with
 * optional description and reference id, optional start and expiry dates, and flow and type ids.
 */
package com.galvara.core.model.privilege.user

import java.util.Date

data class UserPrivilege(
    val id: Int,
    val providerAbbreviation: String,
    val displayName: String,
    val packageTypeName: String,
    val companyLogoUrl: String,
    val hexColorCode: String,
    val status: Status,
    val statusDescription: String?,
    val refId: String?,
    val startedAt: Date?,
    val expiredAt: Date?,
    val flowId: Int,
    val typeId: Int,
) {
    /**
     * Each constant's value string equals its own name.
     */
    enum class Status(val value: String) {
        PENDING("PENDING"), ACTIVE("ACTIVE"), REJECTED("REJECTED"), FAILED("FAILED"), EXPIRED("EXPIRED"), DISABLED(
            "DISABLED"
        )
    }
}
