/*
 * Names the same two categories with lower camel case type strings.
 */
package com.galvara.core.model.privilege.bindable

enum class RemotePrivilegeType(val type: String) {
  INSURANCE(type = "insurance"),
  EMPLOYEE_BENEFIT(type = "employeeBenefit")
}
