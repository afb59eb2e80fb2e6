/*
 * Names three kinds of user privilege: two legacy kinds and a plain privilege.
 */
package com.galvara.core.model.privilege.user

enum class UserPrivilegeType {
    LegacyInsurancePolicy,
    LegacyEmployeeBenefit,
    Privilege
}
