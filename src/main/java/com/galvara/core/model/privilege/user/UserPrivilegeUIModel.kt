/*
 * Defines a sealed set of list-item models for a user's privileges: current privileges plus legacy
 * employee benefits and insurance. Each subtype passes a fixed UserPrivilegeType and its id to the
 * base class, so callers can branch exhaustively on the subtype or read the type tag directly.
 */
package com.galvara.core.model.privilege.user

import java.util.Date

/**
 * The type tag sits beside id so that a privilege and a legacy item with the same id number can
 * still be told apart.
 */
sealed class UserPrivilegeUIModel(val userPrivilegeType: UserPrivilegeType, open val id: Int) {
    data class UserPrivilegeUI(
        override val id: Int,
        val providerAbbreviation: String,
        val displayName: String,
        val packageTypeName: String,
        val companyLogoUrl: String,
        val hexColorCode: String,
        val status: UserPrivilege.Status,
        val statusDescription: String?,
        val refId: String?,
        val startedAt: Date?,
        val expiredAt: Date?,
        val flowId: Int,
        val typeId: Int
    ): UserPrivilegeUIModel(UserPrivilegeType.Privilege, id)

    /**
     * Legacy items hold their dates as nullable Double, not Date.
     */
    data class LegacyEmployeeBenefit(
        override val id: Int,
        val providerName: String,
        val providerCode: String,
        val imageUrl: String,
        val status: LegacyPrivilegeStatus,
        val color: String,
        val effectiveAt: Double?,
        val expiredAt: Double?,
        val refCode: String?
    ): UserPrivilegeUIModel(UserPrivilegeType.LegacyEmployeeBenefit, id)

    data class LegacyInsurance(
        override val id: Int,
        val providerName: String,
        val providerCode: String,
        val imageUrl: String,
        val status: LegacyPrivilegeStatus,
        val color: String,
        val effectiveAt: Double?,
        val expiredAt: Double?,
        val refCode: String?,
        val policyNumber: String?,
        val policyType: String
    ): UserPrivilegeUIModel(UserPrivilegeType.LegacyInsurancePolicy, id)
}
