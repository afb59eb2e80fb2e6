/*
 * Declares one check: whether the activity recognition permission is granted.
 */
package com.dravatro.aktivocore.wrappers

interface DeviceStepsPermissionsWrapper {
    fun activityRecognitionPermissionGranted(): Boolean
}
