package call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.consultation.ui2.ConnectRoomCoroutine
import app.consultation.ui2.ParticipantEventListener
import app.consultation.ui2.RoomEventListener
import app.conversation.AudioOutputState
import app.conversation.AudioRouteController
import app.conversation.RoomManager
import app.conversation.StoreHolder
import app.conversation.VideoTrackViewState
import app.coroutines2.BaseViewModel
import app.local.MediaManager
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.consultation.ConsultationType
import com.galvara.consultation.model.ParticipantViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * The call with the doctor (VideoVoiceFragment): opens the microphone (and the camera for a video
 * consultation), connects to the consultation's room with its session token, and turns the
 * room's events into what the screen shows. timeoutSignal fires when the doctor has left (no one
 * else in the room for ten seconds), endSignal when the session is over.
 */
class VideoVoiceViewModel(
    val consultation: ConsultationDataModel,
    val roomManager: RoomManager,
    val audioRouteController: AudioRouteController,
    val timeoutSignal: StoreHolder,
) : BaseViewModel() {
    val participantManager = ParticipantManager()
    val bluetoothExplainerState = BluetoothExplainerState()

    /** The audio output in use, for the screen's route row. */
    val uiState: StateFlow<AudioOutputState> = audioRouteController.deviceStateFlow

    val callEngine: MediaManager get() = roomManager.mediaManager
    val roomStatus = MutableLiveData<String>()
    val connecting = MutableLiveData<Boolean>()
    val connectionError = SingleLiveEvent<Exception>()
    val invalidSessionEvent = SingleLiveEvent<Unit>()
    val endSignal = SingleLiveEvent<Unit>()
    val mirrorState = MutableLiveData<Boolean>()
    val localParticipantState = MutableLiveData<ParticipantViewState?>()
    val remoteParticipantState = MutableLiveData<ParticipantViewState?>()

    /** The media manager keeps "switched off" flags; the screen shows "on". */
    val micEnabled: LiveData<Boolean> = callEngine.audioEnabledState.map { !it }
    val cameraEnabled: LiveData<Boolean> = callEngine.videoEnabledState.map { !it }

    private val isVideoCall: Boolean get() = consultation.sessionChannel.type == ConsultationType.VIDEO

    init {
        callEngine.shouldPublishVideo = isVideoCall
        viewModelScope.launch { RoomEventListener(roomManager.roomEvents, this@VideoVoiceViewModel) }
        viewModelScope.launch { ParticipantEventListener(roomManager.cameraEvents, this@VideoVoiceViewModel) }
        audioRouteController.refreshDevices()
        startLocalTracks()
        connect()
    }

    /** Opens the tracks the user has not switched off (a null flag counts as on). */
    private fun startLocalTracks() {
        if (callEngine.audioEnabledState.value != true) callEngine.addAudioTrack()
        if (isVideoCall && callEngine.videoEnabledState.value != true) callEngine.addVideoTrack()
        participantManager.localParticipant = ParticipantViewState(
            videoTrack = callEngine.videoTrack?.let { VideoTrackViewState(it, false) },
            isMuted = callEngine.audioTrack == null
        )
        refreshParticipants()
    }

    private fun connect() {
        val roomName = consultation.sessionChannel.sessionName
        val token = consultation.sessionChannel.sessionToken
        if (roomName.isNullOrBlank() || token.isBlank()) {
            invalidSessionEvent.postValue(Unit)
            return
        }
        connecting.postValue(true)
        viewModelScope.launch { ConnectRoomCoroutine(this@VideoVoiceViewModel, roomName, token) }
    }

    fun finishConnecting() {
        connecting.postValue(false)
    }

    fun refreshParticipants() {
        localParticipantState.postValue(participantManager.localParticipant)
        remoteParticipantState.postValue(participantManager.remoteParticipant)
    }

    fun disconnectRoom() {
        roomManager.room?.disconnect()
    }

    /** Leaves the room and lets go of the microphone and camera. */
    fun endCall() {
        disconnectRoom()
        roomManager.syncLocalTracks()
    }

    /** Back from the background: the camera the screen let go of in onPause is opened again. */
    fun onScreenResumed() {
        if (isVideoCall && callEngine.videoEnabledState.value != true && callEngine.videoTrack == null) {
            callEngine.addVideoTrack()
        }
    }

    override fun onCleared() {
        endCall()
        audioRouteController.audioSwitch.stop()
        super.onCleared()
    }
}

/** Whether the Bluetooth explainer was already shown during this call (it is shown once). */
class BluetoothExplainerState {
    var shown: Boolean = false
}
