package app.consultation.ui2

import app.bluetooth.BluetoothConnectionTracker
import app.bluetooth.BluetoothPermissionStore
import app.bluetooth.PreferenceContext
import com.galvara.consultation.ui.VideoVoiceFragment
import com.galvara.core.configuration.ConfigurationManager
import org.koin.android.ext.android.get

/**
 * The selector kind decides what invoke returns: 0 to 3 resolve from Koin, 4 gives the arguments, any
 * other value gives the fragment.
 */
internal class DependencyProvider(private val fragment: VideoVoiceFragment, private val kind: Int) : () -> Any?
{
  override fun invoke(): Any? = when(kind)
  {
    0 -> fragment.get<ConfigurationManager>()
    1 -> fragment.get<BluetoothConnectionTracker>()
    2 -> fragment.get<PreferenceContext>()
    3 -> fragment.get<BluetoothPermissionStore>()
    // Throws IllegalStateException when the fragment was created without arguments.
    4 -> checkNotNull(fragment.arguments)
    { "Fragment $fragment has null arguments" }
    else -> { fragment }
  }
}
