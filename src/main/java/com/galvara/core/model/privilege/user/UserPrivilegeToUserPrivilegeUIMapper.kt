/*
 * Converts a UserPrivilege record into a UserPrivilegeUI by copying all thirteen fields one to
 * one, with no transformation, validation or defaults.
 */
package com.galvara.core.model.privilege.user

class UserPrivilegeToUserPrivilegeUIMapper {
    fun map(from: UserPrivilege): UserPrivilegeUIModel.UserPrivilegeUI {
        // Nullable fields pass through unchanged, and the Date references are reused, so both
        // objects share the same mutable Date instances.
        return UserPrivilegeUIModel.UserPrivilegeUI(
            id = from.id,
            providerAbbreviation = from.providerAbbreviation,
            displayName = from.displayName,
            packageTypeName = from.packageTypeName,
            companyLogoUrl = from.companyLogoUrl,
            hexColorCode = from.hexColorCode,
            status = from.status,
            statusDescription = from.statusDescription,
            refId = from.refId,
            startedAt = from.startedAt,
            expiredAt = from.expiredAt,
            flowId = from.flowId,
            typeId = from.typeId,
        )
    }
}
