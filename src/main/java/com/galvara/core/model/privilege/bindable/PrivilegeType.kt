/*
 * Names the two privilege categories, each with an uppercase type string.
 */
package com.galvara.core.model.privilege.bindable

enum class PrivilegeType(val type: String) {
  INSURANCE(type = "INSURANCE"),
  EMPLOYEE_BENEFIT(type = "EMPLOYEE_BENEFITS")
}
