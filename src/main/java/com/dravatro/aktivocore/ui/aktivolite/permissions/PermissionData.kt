package com.dravatro.aktivocore.ui.aktivolite.permissions

/**
 * promptHCMigration stays null unless set, which is distinct from false. isGoogleFitPermissionGranted
 * is set only for a denied or missing Health Connect, to report the Google Fit permission instead.
 */
data class PermissionData(
    val type: String,
    val success: Boolean,
    val status: PwaPermissionStatusEnum,
    val promptHCMigration: Boolean? = null,
    val isGoogleFitPermissionGranted: Boolean? = null
)
