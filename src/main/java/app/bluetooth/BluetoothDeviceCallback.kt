/*
 * Keeps the connected flag of the shared BluetoothConnectionTracker in step with Bluetooth outputs
 * of SCO, A2DP or BLE headset type. Additions raise the flag and call onConnected, and removals
 * recompute the flag from the tracker's current outputs.
 */
package app.bluetooth

import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo

class BluetoothDeviceCallback(
    private val controller: BluetoothConnectionTracker,
    private val onConnected: () -> Unit
) : AudioDeviceCallback() {

    override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) {
        val hasBluetooth = addedDevices.any {
            it.isSink && (
                    it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                            it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                            it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
                    )
        }
        if (hasBluetooth) {
            val wasConnected = controller.connected
            controller.connected = true
            // onConnected runs only on a false-to-true change, not for each further Bluetooth sink
            // that is added.
            if (!wasConnected) {
                onConnected()
            }
        }
    }

    override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) {
        if (removedDevices.any {
                it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                        it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                        it.type == AudioDeviceInfo.TYPE_BLE_HEADSET
            }
        ) {
            // The flag is recomputed rather than cleared, because another Bluetooth output may
            // still be present.
            controller.connected = controller.hasBluetoothOutput()
        }
    }
}
