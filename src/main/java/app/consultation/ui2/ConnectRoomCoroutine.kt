package app.consultation.ui2

import app.conversation.connectToRoom
import com.galvara.consultation.model.RoomEvent
import kotlinx.coroutines.launch

suspend fun ConnectRoomCoroutine(viewModel: ObserverWrapper, roomName: String, token: String) {
    val roomManager = viewModel.roomManager
    roomManager.sendRoomEvent(RoomEvent.Connecting)
    roomManager.logger.log("Connecting to $roomName")
    // The connection runs in eventScope, so this returns before connecting finishes.
    roomManager.eventScope.launch {
        connectToRoom(roomManager, roomName, token)
    }
}
