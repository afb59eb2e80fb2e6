/*
 * Collects participant and room events from flows and turns them into view-model state. Each
 * instance handles one kind of flow, chosen by kind, and casts every value to that flow's event
 * type, so a collector given the wrong flow fails with ClassCastException. Room events drive the
 * connection status, audio routing and the remote and local participant view states held by
 * participantManager. They also start a RoomTimeoutWatcher when the room disconnects or the remote
 * video track is lost, and any participant change ends with refreshParticipants.
 */
package app.consultation.ui2

import app.conversation.VideoTrackViewState
import call.VideoVoiceViewModel as ObserverWrapper
import com.galvara.consultation.model.ParticipantEvent
import com.galvara.consultation.model.buildParticipantViewState
import com.galvara.consultation.model.RoomEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

// Kind 0 handles participant events, any other kind handles room events.
class EventCollector(private val viewModel: ObserverWrapper, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Only SwitchedCamera is handled, by posting its isMirror flag to mirrorState;
                // every other ParticipantEvent is ignored.
                val participantEvent = value as ParticipantEvent
                when (participantEvent) {
                    is ParticipantEvent.SwitchedCamera -> viewModel.mirrorState.postValue(participantEvent.isMirror)
                }
            }
            else -> {
                val event = value as RoomEvent
                Timber.d("observeRoomEvents: %s", event)
                val participants = viewModel.participantManager
                when (event) {
                    is RoomEvent.Connecting -> viewModel.roomStatus.postValue("")
                    is RoomEvent.Connected -> {
                        // Connected ends the connecting phase and activates audio routing. If the
                        // event already carries a remote participant, its view state is stored at
                        // once rather than waiting for a RemoteParticipantConnected event.
                        viewModel.finishConnecting()
                        viewModel.audioRouteController.audioSwitch.activate()
                        event.remoteParticipant?.let { participant ->
                            val state = buildParticipantViewState(participant)
                            Timber.d("Adding participant: %s", state)
                            participants.remoteParticipant = state
                        }
                    }
                    is RoomEvent.Disconnected -> {
                        // On disconnect, audio routing is released and a watcher is launched in
                        // viewModelScope. After its delay, the watcher ends the session unless the
                        // room still has at least one remote participant.
                        viewModel.audioRouteController.audioSwitch.deactivate()
                        viewModel.viewModelScope.launch { RoomTimeoutWatcher(viewModel) }
                    }
                    is RoomEvent.ConnectFailure -> {
                        // A failed connect also ends the connecting phase, so the connecting state
                        // is cleared before the error is posted to connectionError.
                        viewModel.finishConnecting()
                        viewModel.connectionError.postValue(Exception("Failed connect to the consultation room. please try again."))
                    }
                    is RoomEvent.MaxParticipantFailure, RoomEvent.RecordingStarted, RoomEvent.RecordingStopped -> {}
                    is RoomEvent.RemoteParticipantEvent -> {
                        // The screen-track, mute and network-quality branches replace
                        // remoteParticipant with a copy. Calling copy on a null remoteParticipant
                        // yields null, so these updates are dropped when no remote participant is
                        // stored yet.
                        val remoteEvent: RoomEvent.RemoteParticipantEvent = event
                        when (remoteEvent) {
                            is RoomEvent.RemoteParticipantEvent.RemoteParticipantConnected -> {
                                val state = buildParticipantViewState(remoteEvent.participant)
                                Timber.d("Adding participant: %s", state)
                                participants.remoteParticipant = state
                            }
                            is RoomEvent.RemoteParticipantEvent.VideoTrackUpdated -> {
                                // A null track starts the same timeout watcher used on disconnect,
                                // and the remote video track state is then still cleared to null
                                // below.
                                if (remoteEvent.videoTrack == null) {
                                    viewModel.viewModelScope.launch { RoomTimeoutWatcher(viewModel) }
                                }
                                val videoTrack = remoteEvent.videoTrack
                                participants.updateRemoteVideoTrack(
                                    if (videoTrack != null) VideoTrackViewState(videoTrack, false) else null
                                )
                            }
                            is RoomEvent.RemoteParticipantEvent.TrackSwitchOff -> participants.updateRemoteVideoTrack(
                                VideoTrackViewState(remoteEvent.videoTrack, remoteEvent.switchOff)
                            )
                            is RoomEvent.RemoteParticipantEvent.ScreenTrackUpdated -> {
                                val screenTrack = remoteEvent.screenTrack
                                val screenTrackState = if (screenTrack != null) VideoTrackViewState(screenTrack, false) else null
                                participants.remoteParticipant =
                                    participants.remoteParticipant?.copy(screenTrack = screenTrackState)
                            }
                            is RoomEvent.RemoteParticipantEvent.MuteRemoteParticipant -> {
                                participants.remoteParticipant =
                                    participants.remoteParticipant?.copy(isMuted = remoteEvent.mute)
                            }
                            is RoomEvent.RemoteParticipantEvent.NetworkQualityLevelChange -> {
                                participants.remoteParticipant =
                                    participants.remoteParticipant?.copy(networkQualityLevel = remoteEvent.networkQualityLevel)
                            }
                            is RoomEvent.RemoteParticipantEvent.RemoteParticipantDisconnected -> participants.remoteParticipant = null
                        }
                        // This runs once after whichever remote branch ran, so participant
                        // observers are refreshed even when the branch left the state unchanged.
                        viewModel.refreshParticipants()
                    }
                    is RoomEvent.LocalParticipantEvent -> {
                        val localEvent: RoomEvent.LocalParticipantEvent = event
                        when (localEvent) {
                            is RoomEvent.LocalParticipantEvent.VideoTrackUpdated -> {
                                val videoTrack = localEvent.videoTrack
                                val videoTrackState = if (videoTrack != null) VideoTrackViewState(videoTrack, false) else null
                                // The local video and network-quality updates copy
                                // localParticipant, so nothing changes while it is null.
                                participants.localParticipant =
                                    participants.localParticipant?.copy(videoTrack = videoTrackState)
                            }
                            is RoomEvent.LocalParticipantEvent.NetworkQualityLevelChange -> {
                                participants.localParticipant =
                                    participants.localParticipant?.copy(networkQualityLevel = localEvent.networkQualityLevel)
                            }
                            // AudioOff and AudioDisabled both mark the local participant muted,
                            // and only AudioOn unmutes. AudioEnabled leaves the mute state as it
                            // is.
                            RoomEvent.LocalParticipantEvent.AudioOn -> participants.updateLocalMute(false)
                            RoomEvent.LocalParticipantEvent.AudioOff -> participants.updateLocalMute(true)
                            RoomEvent.LocalParticipantEvent.AudioEnabled -> {}
                            RoomEvent.LocalParticipantEvent.AudioDisabled -> participants.updateLocalMute(true)
                            RoomEvent.LocalParticipantEvent.ScreenCaptureOn,
                            RoomEvent.LocalParticipantEvent.ScreenCaptureOff,
                            RoomEvent.LocalParticipantEvent.VideoEnabled,
                            RoomEvent.LocalParticipantEvent.VideoDisabled -> {}
                        }
                        // As with remote events, participants are refreshed after every local
                        // event, including the ones ignored above.
                        viewModel.refreshParticipants()
                    }
                    is RoomEvent.StatsUpdate -> {}
                }
            }
        }
    }
}
