package app.bluetooth

import android.Manifest
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

class BluetoothConnectionTracker(val audioManager: AudioManager) {

    var connected: Boolean = false
    var callback: BluetoothDeviceCallback? = null

    /** The lobby's runtime-permission request; the lobby registers it and hands it in. */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Asks for the microphone and camera, and for nearby Bluetooth devices too when
     * [nearbyDevicesRequired] (Android 12 and later only know that permission).
     */
    fun launchNeedPermissions(nearbyDevicesRequired: Boolean) {
        val permissions = mutableListOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        if (nearbyDevicesRequired && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions += Manifest.permission.BLUETOOTH_CONNECT
        }
        permissionLauncher?.launch(permissions.toTypedArray())
    }

    /**
     * True when any current output device is Bluetooth SCO, A2DP or BLE headset. The removal
     * callback uses this to recompute connected.
     */
    fun hasBluetoothOutput(): Boolean {
        val outputs = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
        return outputs.any {
            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
        }
    }
}
