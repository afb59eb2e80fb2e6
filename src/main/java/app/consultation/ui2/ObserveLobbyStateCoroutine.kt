/*
 * Marks the Bluetooth connect request as asked on the fragment's Bluetooth state, then calls
 * onReady.
 */
package app.consultation.ui2

import com.galvara.consultation.ui.LobbyFragment

suspend fun ObserveLobbyStateCoroutine(fragment: LobbyFragment, onReady: () -> Unit) {
    fragment.bluetoothState.value.markBluetoothConnectAsked(BluetoothStateCallback(fragment, null))
    onReady()
}
