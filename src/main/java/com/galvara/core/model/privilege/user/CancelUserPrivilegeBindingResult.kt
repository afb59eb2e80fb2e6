/*
 * Result of cancelling a privilege binding, with Success as its only outcome.
 */
package com.galvara.core.model.privilege.user

enum class CancelUserPrivilegeBindingResult {
    Success
}
