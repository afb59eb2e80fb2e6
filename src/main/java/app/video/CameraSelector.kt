/*
 * Picks the first front-facing and the first back-facing camera from a WebRTC camera enumerator.
 * It can also filter each candidate by its Camera2 characteristics. selectCameras walks the
 * enumerator's device names once per facing and asks isCameraSupported about each candidate. With
 * useCamera2 false, every facing camera passes that check.
 */
package app.video

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import logging.Logger as Logger2
import tvi.webrtc.CameraEnumerator

object CameraSelector {

    /**
     * Returns null rather than a pair of nulls when no camera qualifies; for example, a device
     * with only a supported back camera yields Pair(null, backId).
     */
    fun selectCameras(
        cameraEnumerator: CameraEnumerator,
        context: Context,
        useCamera2: Boolean
    ): Pair<String?, String?>? {
        val deviceNames = cameraEnumerator.deviceNames
        val frontCameraId =
            deviceNames.firstOrNull { cameraEnumerator.isFrontFacing(it) && isCameraSupported(context, it, useCamera2) }
        val backCameraId =
            deviceNames.firstOrNull { cameraEnumerator.isBackFacing(it) && isCameraSupported(context, it, useCamera2) }

        val pair = Pair(frontCameraId, backCameraId)

        return if (frontCameraId != null || backCameraId != null) {
            pair
        } else {
            Logger2.warn("No cameras are available on this device")
            null
        }
    }

    /**
     * With Camera2, a camera is kept only if its configuration map supports PRIVATE-format output
     * and, on Android Q or later, its sensor is neither mono nor NIR; older SDKs skip the sensor
     * check.
     */
    private fun isCameraSupported(context: Context, cameraId: String, useCamera2: Boolean): Boolean {
        return if (useCamera2) {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // A failed characteristics lookup is logged and marks just this camera unsupported
            // instead of aborting the whole selection.
            val characteristics = try {
                cameraManager.getCameraCharacteristics(cameraId)
            } catch (e: Exception) {
                Logger2.error(e)
                return false
            }
            // A missing stream configuration map counts as no output support.
            val isOutputSupportedFor =
                characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?.isOutputSupportedFor(ImageFormat.PRIVATE)
                    ?: false
            val colorArrangement =
                characteristics.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT)
            // Monochrome and near-infrared sensors are skipped
            val isColorCameraVersionExcluded =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                        colorArrangement != null &&
                        (colorArrangement == CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_MONO ||
                                colorArrangement == CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_NIR)
            isOutputSupportedFor && !isColorCameraVersionExcluded
        } else {
            true
        }
    }
}
