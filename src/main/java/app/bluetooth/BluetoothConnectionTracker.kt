package app.bluetooth

import android.media.AudioDeviceInfo
import android.media.AudioManager

class BluetoothConnectionTracker(private val audioManager: AudioManager) {

    var connected: Boolean = false
    var callback: BluetoothDeviceCallback? = null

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
