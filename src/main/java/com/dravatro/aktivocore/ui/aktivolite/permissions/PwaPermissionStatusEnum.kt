/*
 * Permission states; each lowercase constant name is exactly its string form.
 */
package com.dravatro.aktivocore.ui.aktivolite.permissions

enum class PwaPermissionStatusEnum {
    allowed,
    denied,
    permanently_denied,
    data_src_not_installed,
    partially_allowed,
    unknown
}
