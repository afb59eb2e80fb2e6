package holder

import com.twilio.video.Room

/** What hands a room's stats on: the manager that listens to that room (a RoomManager). */
interface RoomManagerHolder {
    val manager: Room.Listener
}
