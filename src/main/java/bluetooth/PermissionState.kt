package bluetooth

/** A runtime permission a consultation call may need. */
enum class RequiredPermission { CAMERA, MICROPHONE, NEARBY_DEVICES }

/**
 * What the consultation lobby does before the call starts: explain the missing permissions, explain
 * the Bluetooth (nearby devices) setting, or start at once.
 */
sealed class PermissionState

/** The call needs [permissions], which are not granted yet. */
data class PermissionExplainer(val permissions: List<RequiredPermission>) : PermissionState()

/** Only the Bluetooth explanation is due. */
object BluetoothExplainer : PermissionState()

/** Every permission the call needs is granted (or a chat needs none). */
object NoPermissionNeeded : PermissionState()
