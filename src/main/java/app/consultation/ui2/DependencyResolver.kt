package app.consultation.ui2

import app.lobby.BluetoothState
import app.lobby.LobbyService
import app.lobby.LobbyStore
import com.galvara.consultation.ui.LobbyFragment
import com.galvara.core.configuration.ConfigurationManager
import org.koin.android.ext.android.get

// Kinds 0 to 3 resolve a dependency from Koin, 4 returns the fragment arguments, any other kind the fragment itself.
class DependencyResolver(private val fragment: LobbyFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Koin get throws if the type has no definition in the fragment's scope.
            0 -> fragment.get<ConfigurationManager>()
            1 -> fragment.get<LobbyService>()
            2 -> fragment.get<LobbyStore>()
            3 -> fragment.get<BluetoothState>()
            // Throws rather than returning null, since invoke must return a non-null Any.
            4 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
