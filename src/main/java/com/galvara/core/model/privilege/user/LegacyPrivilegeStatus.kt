/*
 * Lists seven privilege states, each carrying a status string identical to its constant name.
 */
package com.galvara.core.model.privilege.user

enum class LegacyPrivilegeStatus(val status: String) {
    PENDING("PENDING"),
    FAILED("FAILED"),
    SUCCESSFUL("SUCCESSFUL"),
    EXPIRED("EXPIRED"),
    DELETED("DELETED"),
    PENDING_VERIFICATION("PENDING_VERIFICATION"),
    PENDING_ACTIVATION("PENDING_ACTIVATION")
}
