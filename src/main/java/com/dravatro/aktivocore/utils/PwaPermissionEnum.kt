/*
 * Lists permission states exchanged with the web page, each with a fixed Int code. The constants
 * are grouped by permission in blocks of four, with three in the last block, and numbered 0 to 18
 * without gaps. @Parcelize lets a constant travel in Bundles and Intents, and the companion
 * indexes the constants by code.
 */
package com.dravatro.aktivocore.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PwaPermissionEnum(val value: Int) : Parcelable {
    // Camera Permission
    CAMERA_PERMISSION_NOT_DETERMINED(0),
    CAMERA_PERMISSION_GRANTED(1),
    CAMERA_PERMISSION_DENIED(2),
    CAMERA_PERMISSION_PERMANENTLY_DENIED(3),

    // Storage Permission
    STORAGE_PERMISSION_NOT_DETERMINED(4),
    STORAGE_PERMISSION_GRANTED(5),
    STORAGE_PERMISSION_DENIED(6),
    STORAGE_PERMISSION_PERMANENTLY_DENIED(7),

    // Activity Recognition Permission
    ACTIVITY_RECOGNITION_PERMISSION_NOT_DETERMINED(8),
    ACTIVITY_RECOGNITION_PERMISSION_GRANTED(9),
    ACTIVITY_RECOGNITION_PERMISSION_DENIED(10),
    ACTIVITY_RECOGNITION_PERMISSION_PERMANENTLY_DENIED(11),

    // Body Sensors Permission
    BODY_SENSORS_PERMISSION_NOT_DETERMINED(12),
    BODY_SENSORS_PERMISSION_GRANTED(13),
    BODY_SENSORS_PERMISSION_DENIED(14),
    BODY_SENSORS_PERMISSION_PERMANENTLY_DENIED(15),

    // Google Fit Permission
    GOOGLE_FIT_PERMISSION_NOT_DETERMINED(16),
    GOOGLE_FIT_PERMISSION_GRANTED(17),
    GOOGLE_FIT_PERMISSION_DENIED(18);

    /**
     * associateBy keys each constant by its value. The 19 codes are distinct, so no entry is
     * overwritten.
     */
    companion object : EnumCompanion<Int, PwaPermissionEnum>(PwaPermissionEnum.values().associateBy {
        it.value
    })
}
