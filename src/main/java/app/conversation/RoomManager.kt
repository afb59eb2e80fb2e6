/*
 * Connects to a video room and turns the SDK's Room.Listener callbacks into RoomEvent and
 * camera-switch flows for the rest of the app. connectRoom starts the connection on connectScope
 * through VideoClient, with this object as the listener. Every callback then stores the latest
 * Room, and most of them emit an event on eventScope. onConnected wires the local and remote
 * participant listeners and starts both the foreground VideoCallService and a stats scheduler on
 * its own thread; onDisconnected releases the service, the local participant and the scheduler.
 * MediaManager shares the local participant and the enabled-state LiveData with this class, which
 * publishes tracks after connecting.
 */
package app.conversation

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.MediatorLiveData
import com.galvara.consultation.model.ParticipantEvent
import com.galvara.consultation.model.RoomEvent
import com.twilio.video.LocalTrackPublicationOptions
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TrackPriority
import com.twilio.video.TwilioException
import com.twilio.video.ktx.enabled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import app.monitoring.CrashLogger
import app.stats.StatsScheduler
import app.crop.StatsTask
import app.local.MediaManager
import app.local.LocalParticipantListener
import app.remote.RemoteParticipantListener
import app.payment.checkout.FunctionObserver2
import app.core.mapper.DispatcherProvider
import app.preferences.VideoConfigurationPreferences

class RoomManager(
  private val context: Context,
  private val videoClient: VideoClient,
  videoConfigurationSharedPreference: VideoConfigurationPreferences,
  coroutinesDispatcherProvider: DispatcherProvider
) : Room.Listener {

  /**
   * Holds the scheduler started by the latest onConnected; it is replaced there and set to null on
   * disconnect.
   */
  private var statsScheduler: StatsScheduler? = null
    /**
     * Overwritten by every Room callback, including connect failure, so it may hold a room that
     * never connected or has already disconnected.
     */
    var room: Room? = null
    private val eventScope: CoroutineScope =
    CoroutineScope(coroutinesDispatcherProvider.ioDispatcher)
  private val connectScope: CoroutineScope =
    CoroutineScope(coroutinesDispatcherProvider.ioDispatcher)

  /**
   * MutableSharedFlow() has no replay or buffer: emit suspends until every current collector takes
   * the value, and a value emitted with no collector is dropped.
   */
  private val roomEventsMutable = MutableSharedFlow<RoomEvent>()
  private val cameraEventsMutable = MutableSharedFlow<ParticipantEvent.SwitchedCamera>()
  val roomEvents = roomEventsMutable
  val cameraEvents = cameraEventsMutable

  /**
   * MediaManager receives this manager and a callback; on a camera switch, the callback wraps the
   * mirror flag in SwitchedCamera and emits it on cameraEvents.
   */
  val mediaManager =
    MediaManager(
      context,
      this,
      videoConfigurationSharedPreference
    ) { isMirror: Boolean ->
      val switchedCamera = ParticipantEvent.SwitchedCamera(isMirror)
      Timber.d("sendParticipantEvent: %s", switchedCamera)
      emitCameraSwitch(switchedCamera)
    }
  private val audioEnabled = MediatorLiveData<Boolean>()
  private val videoEnabled = MediatorLiveData<Boolean>()

  internal val logger = CrashLogger

  init {
    audioEnabled.addSource(
      mediaManager.audioEnabledState,
      FunctionObserver2(
        { audioEnabled.postValue(it as Boolean?) },
        27
      )
    )
    videoEnabled.addSource(
      mediaManager.videoEnabledState,
      FunctionObserver2(
        { videoEnabled.postValue(it as Boolean?) },
        27
      )
    )

    // postValue is asynchronous, so right after construction the states may still read null until
    // the main thread applies false.
    mediaManager.videoEnabledState.postValue(false)
    mediaManager.audioEnabledState.postValue(false)
  }

  /**
   * A null value counts as not enabled, so a track is stopped unless its state has been set to
   * true.
   */
  fun syncLocalTracks() {
    if (mediaManager.audioEnabledState.value != true) {
      mediaManager.stopAudio()
    }

    if (mediaManager.videoEnabledState.value != true) {
      mediaManager.stopVideo()
    }
  }

  /**
   * Each event is emitted from its own coroutine, so the order collectors see depends on the
   * dispatcher rather than on the call order.
   */
  internal fun sendRoomEvent(roomEvent: RoomEvent) {
    Timber.i("sendRoomEvent: $roomEvent")
    eventScope.launch {
      roomEventsMutable.emit(roomEvent)
    }
  }

  fun connectRoom(
    roomName: String,
    accessToken: String
  ) {
    // Only exceptions thrown by connect are logged here. The Room it returns is not kept; it is
    // stored when callbacks arrive.
    connectScope.launch {
      try {
        videoClient.connect(roomName, accessToken, this@RoomManager)
      } catch (e: Exception) {
        logger.recordException(e)
      }
    }
  }

  internal fun emitCameraSwitch(switchedCamera: ParticipantEvent.SwitchedCamera) {
    eventScope.launch {
      cameraEventsMutable.emit(switchedCamera)
    }
  }

  override fun onConnectFailure(room: Room, twilioException: TwilioException) {
    Timber.w(
      "Failed to connect to room -> " +
              "sid: %s, " +
              "state: %s, " +
              "code: %d, " +
              "error: %s",
      room.sid,
      room.state,
      twilioException.code,
      twilioException.message
    )

    this.room = room

    logger.log("on room[id: ${room.sid}] connect failure")
    logger.recordException(twilioException)

    // Code 53105 maps to MaxParticipantFailure; every other code becomes the generic
    // ConnectFailure.
    when (twilioException.code) {
      53105 ->
        sendRoomEvent(RoomEvent.MaxParticipantFailure)

      else -> sendRoomEvent(RoomEvent.ConnectFailure)
    }
  }

  override fun onConnected(room: Room) {
    Timber.d("onConnected -> room sid: %s", room.sid)

    val roomName: String = room.name
    // The room name reaches VideoCallService as the ROOM_NAME_EXTRA string extra.
    val serviceIntent = Intent(context, VideoCallService::class.java).apply {
      putExtra("ROOM_NAME_EXTRA", roomName)
    }
    context.startForegroundService(serviceIntent)

   // With no local participant, no listeners are set and no Connected event is sent, but the stats
   // scheduler below still starts.
   room.localParticipant?.let { localParticipant ->
      localParticipant.setListener(LocalParticipantListener(this))
      mediaManager.localParticipant = localParticipant

        // Only the first remote participant already in the room gets a listener here; later
        // arrivals get one in onParticipantConnected.
        val remoteParticipant = if (room.remoteParticipants.size > 0) {
          val remoteParticipant = room.remoteParticipants[0]
          remoteParticipant.setListener(RemoteParticipantListener(this))
          remoteParticipant
        } else {
          null
        }
        sendRoomEvent(
          RoomEvent.Connected(
            localParticipant,
            remoteParticipant,
            room,
            room.name
          )
        )

        // Audio is published only when the enabled state is exactly false and the track itself is
        // enabled; a null or true state skips it.
        if (mediaManager.audioEnabledState.value == false) {
          mediaManager.audioTrack?.takeIf { it.enabled }?.let { audioTrack ->
            mediaManager.localParticipant?.publishTrack(
              audioTrack
            )
          }
        }

        // Video adds the shouldPublishVideo check and is published with low track priority.
        if (mediaManager.videoEnabledState.value == false) {
          mediaManager.videoTrack
            ?.takeIf { mediaManager.shouldPublishVideo && it.enabled }
            ?.let { videoTrack ->
              mediaManager.localParticipant?.publishTrack(
                videoTrack,
                LocalTrackPublicationOptions(TrackPriority.LOW)
              )
            }
        }

      }

    // The new scheduler is built first; any earlier scheduler whose thread is still alive is then
    // stopped before the field is replaced.
    val scheduler: StatsScheduler = StatsScheduler(this@RoomManager , room)
    val statsSchedulerThread = statsScheduler?.thread
    if (statsSchedulerThread != null && statsSchedulerThread.isAlive) {
      statsScheduler?.stop()
    }
    // Each connection gets a fresh HandlerThread, and StatsTask is posted to its looper together
    // with the handler it runs on.
    val thread = HandlerThread("StatsSchedulerThread")
    scheduler.thread = thread
    thread.start()
    val statsSchedulerHandler = Handler(thread.looper)
    statsSchedulerHandler.post(StatsTask(scheduler, statsSchedulerHandler))
    Timber.i("Stats scheduler thread started")
    statsScheduler = scheduler
    this.room = room

    logger.log("on room[id: ${room.sid}] connected")
  }

  override fun onDisconnected(room: Room, twilioException: TwilioException?) {
    Timber.d(
      "Disconnected from room -> " +
              "sid: %s, " +
              "state: %s",
      room.sid,
      room.state
    )

    this.room = room

    sendRoomEvent(RoomEvent.Disconnected)

    // Cleanup happens on every disconnect: the service, the local participant and the stats
    // scheduler are released.
    context.stopService(Intent(context, VideoCallService::class.java))
    mediaManager.localParticipant = null
    statsScheduler?.stop()
    statsScheduler = null

    logger.log("on room[id: ${room.sid}] disconnected")
  }

  /** Listeners */
  override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
    Timber.d(
      "RemoteParticipant connected -> " +
              "room sid: %s, " +
              "remoteParticipant: %s",
      room.sid,
      remoteParticipant.sid
    )

    this.room = room

    // Attaching the listener here covers every participant who joins after the initial Connected
    // event.
    remoteParticipant.setListener(RemoteParticipantListener(this))

    sendRoomEvent(RoomEvent.RemoteParticipantEvent.RemoteParticipantConnected(remoteParticipant))

    logger.log("participant[${remoteParticipant.sid}] joined")
  }

  override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
    Timber.d(
      "RemoteParticipant disconnected -> " +
              "room sid: %s, " +
              "remoteParticipant: %s",
      room.sid,
      remoteParticipant.sid
    )

    this.room = room

    // Only the participant's sid is carried, not the participant object.
    sendRoomEvent(
      RoomEvent.RemoteParticipantEvent.RemoteParticipantDisconnected(remoteParticipant.sid)
    )

    logger.log("participant[${remoteParticipant.sid}] disconnected")
  }

  /**
   * Reconnect callbacks only store and log the room; no RoomEvent is sent for them.
   */
  override fun onReconnected(room: Room) {
    Timber.d("onReconnected: %s", room.name)

    logger.log("on room[id: ${room.sid}] reconnected")

    this.room = room
  }

  override fun onReconnecting(room: Room, twilioException: TwilioException) {
    Timber.d("onReconnecting: %s", room.name)

    logger.log("on room[id: ${room.sid}] reconnecting")

    this.room = room
  }

  /**
   * Recording callbacks store the room and forward an event that carries no payload.
   */
  override fun onRecordingStarted(room: Room) {
    this.room = room
    sendRoomEvent(RoomEvent.RecordingStarted)
  }

  override fun onRecordingStopped(room: Room) {
    this.room = room
    sendRoomEvent(RoomEvent.RecordingStopped)
  }
}
