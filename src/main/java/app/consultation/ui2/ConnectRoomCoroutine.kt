package app.consultation.ui2

import call.VideoVoiceViewModel as ObserverWrapper
import com.galvara.consultation.model.RoomEvent

suspend fun ConnectRoomCoroutine(viewModel: ObserverWrapper, roomName: String, token: String) {
    val roomManager = viewModel.roomManager
    roomManager.sendRoomEvent(RoomEvent.Connecting)
    roomManager.logger.log("Connecting to $roomName")
    // The connection runs in the manager's own scope, so this returns before connecting finishes.
    roomManager.connectRoom(roomName, token)
}
