package app.bluetooth

import android.content.Context
import app.permission.ResultState
import app.permission.WaitingState

class BluetoothPermissionStore(
    private val preferences: PreferenceContext
) {
    /**
     * The block runs at most twice. The asked flag is written after the block returns, whatever
     * the result, and is not written if the block throws.
     */
    suspend fun markBluetoothConnectAsked(block: suspend () -> ResultState): ResultState {
        var state = block()
        if (state is WaitingState) {
            // Run the block a second time when the first result is a WaitingState
            state = block()
        }
        preferences.context.getSharedPreferences(
            "consultation_permission",
            Context.MODE_PRIVATE
        ).edit().putBoolean("pref_has_asked_bluetooth_connect", true).apply()
        return state
    }
}
