/*
 * Marks the Bluetooth connect permission as asked, handing over a callback that requests it for
 * the fragment, then calls onFinished.
 */
package app.consultation.ui2

import com.galvara.consultation.ui.VideoVoiceFragment

@Suppress("CheckResult")
internal suspend fun videoVoiceObserveCoroutine(fragment: VideoVoiceFragment, onFinished: () -> Unit)
{
  val bluetoothPermissionStore by fragment.bluetoothPermissionStoreLazy
  bluetoothPermissionStore.markBluetoothConnectAsked { BluetoothPermissionRequest(fragment).request() }
  onFinished()
}
