package com.dravatro.aktivocore.ui.aktivolite.permissions

/**
 * promptHCMigration stays null unless set, which is distinct from false.
 */
data class PermissionData(
    val type: String,
    val success: Boolean,
    val status: PwaPermissionStatusEnum,
    val promptHCMigration: Boolean? = null
)
