// Stand-in for the Twilio Video Android SDK (com.twilio:video-android), whose native code can't load here; only
// the members the app calls. A room is Twilio's, so it lives on the service that the backend stand-in plays
// (com.twilio.util.TwilioService): connecting with the session's access token joins the room that the token
// grants, the service is then asked every few hundred milliseconds who else is in the room, and each change
// reaches the room's listener on the main looper (a participant connects, their tracks are subscribed, they
// leave, the room completes). Local tracks take their frames from the device's cameras (hardware.camera.Cameras).
package com.twilio.video

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.google.gson.JsonObject
import com.twilio.util.TwilioService
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import tvi.webrtc.CapturerObserver
import tvi.webrtc.SurfaceTextureHelper
import tvi.webrtc.VideoFrame
import tvi.webrtc.VideoSink

object Video {
    /** Joins the room of [connectOptions] with its access token; [listener] hears the outcome on the main looper. */
    @JvmStatic
    fun connect(context: Context, connectOptions: ConnectOptions, listener: Room.Listener): Room =
        Room(connectOptions.roomName.orEmpty(), connectOptions.accessToken, listener).also { it.connect(connectOptions) }
}

class TwilioException(val code: Int, message: String?, val explanation: String? = null) : Exception(message)

enum class NetworkQualityLevel {
    NETWORK_QUALITY_LEVEL_UNKNOWN, NETWORK_QUALITY_LEVEL_ZERO, NETWORK_QUALITY_LEVEL_ONE, NETWORK_QUALITY_LEVEL_TWO,
    NETWORK_QUALITY_LEVEL_THREE, NETWORK_QUALITY_LEVEL_FOUR, NETWORK_QUALITY_LEVEL_FIVE,
}

enum class NetworkQualityVerbosity { NETWORK_QUALITY_VERBOSITY_NONE, NETWORK_QUALITY_VERBOSITY_MINIMAL }
class NetworkQualityConfiguration(val local: NetworkQualityVerbosity, val remote: NetworkQualityVerbosity)

enum class TrackPriority { LOW, STANDARD, HIGH }
class LocalTrackPublicationOptions(val priority: TrackPriority)
enum class VideoEncodingMode { AUTO }
enum class BandwidthProfileMode { GRID, COLLABORATION, PRESENTATION }
enum class TrackSwitchOffMode { DETECTED, PREDICTED, DISABLED }
enum class ClientTrackSwitchOffControl { MANUAL, AUTO }
enum class VideoContentPreferencesMode { MANUAL, AUTO }
class EncodingParameters(val maxAudioBitrate: Int, val maxVideoBitrate: Int)

open class AudioCodec(val name: String)
class OpusCodec : AudioCodec("opus")
class PcmaCodec : AudioCodec("PCMA")
class PcmuCodec : AudioCodec("PCMU")
class G722Codec : AudioCodec("G722")
open class VideoCodec(val name: String)
class Vp8Codec @JvmOverloads constructor(val simulcast: Boolean = false) : VideoCodec("VP8")
class Vp9Codec : VideoCodec("VP9")
class H264Codec : VideoCodec("H264")

class VideoDimensions(val width: Int, val height: Int) {
    companion object {
        @JvmField val CIF_VIDEO_DIMENSIONS = VideoDimensions(352, 288)
        @JvmField val VGA_VIDEO_DIMENSIONS = VideoDimensions(640, 480)
        @JvmField val WVGA_VIDEO_DIMENSIONS = VideoDimensions(800, 480)
        @JvmField val HD_540P_VIDEO_DIMENSIONS = VideoDimensions(960, 540)
        @JvmField val HD_720P_VIDEO_DIMENSIONS = VideoDimensions(1280, 720)
        @JvmField val HD_960P_VIDEO_DIMENSIONS = VideoDimensions(1280, 960)
        @JvmField val HD_S1080P_VIDEO_DIMENSIONS = VideoDimensions(1440, 1080)
        @JvmField val HD_1080P_VIDEO_DIMENSIONS = VideoDimensions(1920, 1080)
    }
}

class VideoBandwidthProfileOptions private constructor(val mode: BandwidthProfileMode?) {
    class Builder {
        private var mode: BandwidthProfileMode? = null
        fun mode(mode: BandwidthProfileMode) = apply { this.mode = mode }
        fun build() = VideoBandwidthProfileOptions(mode)
    }
}

class BandwidthProfileOptions(val videoBandwidthProfileOptions: VideoBandwidthProfileOptions)

class ConnectOptions private constructor(builder: Builder) {
    val accessToken: String = builder.accessToken
    val roomName: String? = builder.roomName
    val audioTracks: List<LocalAudioTrack> = builder.audioTracks
    val videoTracks: List<LocalVideoTrack> = builder.videoTracks

    /** The settings the SDK tunes its media with; the stand-in keeps them and sends no media. */
    class Builder(internal val accessToken: String) {
        internal var roomName: String? = null
        internal var audioTracks: List<LocalAudioTrack> = emptyList()
        internal var videoTracks: List<LocalVideoTrack> = emptyList()
        internal val settings = mutableMapOf<String, Any?>()

        fun roomName(roomName: String) = apply { this.roomName = roomName }
        fun audioTracks(tracks: List<LocalAudioTrack>) = apply { audioTracks = tracks }
        fun videoTracks(tracks: List<LocalVideoTrack>) = apply { videoTracks = tracks }
        fun enableInsights(enable: Boolean) = apply { settings["insights"] = enable }
        fun enableAutomaticSubscription(enable: Boolean) = apply { settings["automaticSubscription"] = enable }
        fun enableDominantSpeaker(enable: Boolean) = apply { settings["dominantSpeaker"] = enable }
        fun enableNetworkQuality(enable: Boolean) = apply { settings["networkQuality"] = enable }
        fun networkQualityConfiguration(configuration: NetworkQualityConfiguration) = apply { settings["networkQualityConfiguration"] = configuration }
        fun bandwidthProfile(options: BandwidthProfileOptions) = apply { settings["bandwidthProfile"] = options }
        fun encodingParameters(parameters: EncodingParameters) = apply { settings["encodingParameters"] = parameters }
        fun preferAudioCodecs(codecs: List<AudioCodec>) = apply { settings["audioCodecs"] = codecs }
        fun preferVideoCodecs(codecs: List<VideoCodec>) = apply { settings["videoCodecs"] = codecs }
        fun videoEncodingMode(mode: VideoEncodingMode?) = apply { settings["videoEncodingMode"] = mode }
        fun region(region: String) = apply { settings["region"] = region }
        fun build() = ConnectOptions(this)
    }
}

// ------------------------------------------------------------------ tracks

/** A video track: the frames it gets go to its sinks; a new sink gets the last frame at once. */
abstract class VideoTrack(val name: String) {
    private val sinks = CopyOnWriteArrayList<VideoSink>()
    private var last: VideoFrame? = null
    open val isEnabled: Boolean get() = true

    fun addSink(sink: VideoSink) {
        sinks.addIfAbsent(sink)
        last?.let { sink.onFrame(it) }
    }

    fun removeSink(sink: VideoSink) {
        sinks.remove(sink)
    }

    internal fun deliver(frame: VideoFrame) {
        last = frame
        sinks.forEach { it.onFrame(frame) }
    }
}

class LocalAudioTrack private constructor(val name: String, enabled: Boolean) {
    var isEnabled: Boolean = enabled
        private set
    var isReleased = false
        private set

    fun enable(enabled: Boolean) {
        isEnabled = enabled
    }

    fun release() {
        isReleased = true
        isEnabled = false
    }

    companion object {
        /** The microphone track; this host records nothing, the track carries its state only. */
        @JvmStatic
        fun create(context: Context, enabled: Boolean, name: String?): LocalAudioTrack = LocalAudioTrack(name ?: "audio", enabled)
    }
}

/** The camera track: [capturer] is started on creation and hands the track its frames. */
class LocalVideoTrack private constructor(name: String, enabled: Boolean, private val capturer: VideoCapturer) : VideoTrack(name), CapturerObserver {
    private var enabledState = enabled
    override val isEnabled: Boolean get() = enabledState

    fun enable(enabled: Boolean) {
        enabledState = enabled
    }

    fun release() {
        enabledState = false
        capturer.stopCapture()
    }

    override fun onCapturerStarted(success: Boolean) = Unit
    override fun onCapturerStopped() = Unit
    override fun onFrameCaptured(frame: VideoFrame) {
        if (enabledState) deliver(frame)
    }

    companion object {
        @JvmStatic
        fun create(context: Context, enabled: Boolean, capturer: VideoCapturer, name: String?): LocalVideoTrack {
            val track = LocalVideoTrack(name ?: "video", enabled, capturer)
            capturer.initialize(SurfaceTextureHelper(track.name), context, track)
            // FrameSource hands the track a frame only when capture starts and on each camera
            // switch in this stub, unlike the SDK, whose capturer keeps delivering frames at the
            // requested rate, here 30 per second.
            capturer.startCapture(VideoDimensions.VGA_VIDEO_DIMENSIONS.width, VideoDimensions.VGA_VIDEO_DIMENSIONS.height, 30)
            return track
        }
    }
}

class LocalDataTrack(val name: String)
class RemoteAudioTrack(val name: String, val isEnabled: Boolean)
class RemoteVideoTrack(name: String) : VideoTrack(name)
class RemoteDataTrack(val name: String)

/** Frames of one of the device's cameras for a capturer (CameraCapturer, Camera2Capturer). */
class FrameSource(cameraId: String, private val onFirstFrame: Runnable) {
    var cameraId: String = cameraId
        private set
    var observer: CapturerObserver? = null
    private var size: Pair<Int, Int>? = null
    private var first = true

    fun start(width: Int, height: Int) {
        size = width to height
        observer?.onCapturerStarted(true)
        capture()
    }

    fun stop() {
        if (size != null) observer?.onCapturerStopped()
        size = null
    }

    fun switchTo(id: String) {
        cameraId = id
        capture()
    }

    private fun capture() {
        val (width, height) = size ?: return
        observer?.onFrameCaptured(VideoFrame(hardware.camera.Cameras.frame(cameraId, height, width), 0, System.nanoTime()))
        if (first) {
            first = false
            onFirstFrame.run()
        }
    }
}

// ------------------------------------------------------------------ publications

interface AudioTrackPublication {
    val trackSid: String
    val audioTrack: Any?
}

interface VideoTrackPublication {
    val trackSid: String
    val videoTrack: VideoTrack?
}

class LocalAudioTrackPublication(override val trackSid: String, val localAudioTrack: LocalAudioTrack) : AudioTrackPublication {
    override val audioTrack: Any get() = localAudioTrack
}

class LocalVideoTrackPublication(override val trackSid: String, val localVideoTrack: LocalVideoTrack, val priority: TrackPriority) : VideoTrackPublication {
    override val videoTrack: VideoTrack get() = localVideoTrack
}

class LocalDataTrackPublication(val trackSid: String, val localDataTrack: LocalDataTrack)

class RemoteAudioTrackPublication(override val trackSid: String, val remoteAudioTrack: RemoteAudioTrack?) : AudioTrackPublication {
    override val audioTrack: Any? get() = remoteAudioTrack
}

class RemoteVideoTrackPublication(override val trackSid: String, val remoteVideoTrack: RemoteVideoTrack?) : VideoTrackPublication {
    override val videoTrack: VideoTrack? get() = remoteVideoTrack
}

class RemoteDataTrackPublication(val trackSid: String, val remoteDataTrack: RemoteDataTrack?)

// ------------------------------------------------------------------ participants

interface Participant {
    val sid: String
    val identity: String
    val audioTracks: List<AudioTrackPublication>
    val videoTracks: List<VideoTrackPublication>
    val networkQualityLevel: NetworkQualityLevel
}

class LocalParticipant internal constructor(override val sid: String, override val identity: String) : Participant {
    private var listener: Listener? = null
    private val audio = CopyOnWriteArrayList<LocalAudioTrackPublication>()
    private val video = CopyOnWriteArrayList<LocalVideoTrackPublication>()
    override val audioTracks: List<AudioTrackPublication> get() = audio
    override val videoTracks: List<VideoTrackPublication> get() = video
    /**
     * Fixed at unknown in this stub, and onNetworkQualityLevelChanged is never called, unlike the
     * SDK, which reports levels zero to five once network quality is enabled.
     */
    override val networkQualityLevel = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN

    interface Listener {
        fun onAudioTrackPublished(localParticipant: LocalParticipant, localAudioTrackPublication: LocalAudioTrackPublication)
        fun onAudioTrackPublicationFailed(localParticipant: LocalParticipant, localAudioTrack: LocalAudioTrack, twilioException: TwilioException)
        fun onVideoTrackPublished(localParticipant: LocalParticipant, localVideoTrackPublication: LocalVideoTrackPublication)
        fun onVideoTrackPublicationFailed(localParticipant: LocalParticipant, localVideoTrack: LocalVideoTrack, twilioException: TwilioException)
        fun onDataTrackPublished(localParticipant: LocalParticipant, localDataTrackPublication: LocalDataTrackPublication)
        fun onDataTrackPublicationFailed(localParticipant: LocalParticipant, localDataTrack: LocalDataTrack, twilioException: TwilioException)
        fun onNetworkQualityLevelChanged(localParticipant: LocalParticipant, networkQualityLevel: NetworkQualityLevel)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun publishTrack(track: LocalAudioTrack): Boolean {
        if (track.isReleased || audio.any { it.localAudioTrack === track }) return false
        val publication = LocalAudioTrackPublication("MT-" + track.name + "-" + sid, track)
        audio += publication
        // The listener hears of the publication before publishTrack returns in this stub, unlike
        // the SDK, which reports it once the room has confirmed the track.
        listener?.onAudioTrackPublished(this, publication)
        return true
    }

    @JvmOverloads
    fun publishTrack(track: LocalVideoTrack, options: LocalTrackPublicationOptions = LocalTrackPublicationOptions(TrackPriority.STANDARD)): Boolean {
        if (video.any { it.localVideoTrack === track }) return false
        val publication = LocalVideoTrackPublication("MT-" + track.name + "-" + sid, track, options.priority)
        video += publication
        listener?.onVideoTrackPublished(this, publication)
        return true
    }

    fun unpublishTrack(track: LocalAudioTrack): Boolean = audio.removeAll { it.localAudioTrack === track }
    fun unpublishTrack(track: LocalVideoTrack): Boolean = video.removeAll { it.localVideoTrack === track }
}

/** Another participant of the room (the doctor), with the microphone and camera tracks they publish. */
class RemoteParticipant internal constructor(override val sid: String, override val identity: String) : Participant {
    private var listener: Listener? = null
    private val audioPublication = RemoteAudioTrackPublication("MTA-$sid", RemoteAudioTrack("microphone", true))
    /**
     * Every remote participant has exactly this one microphone and one camera publication in this
     * stub, unlike the SDK, which lists what the participant really publishes; nothing here
     * delivers frames to this camera track, so views that sink it stay dark.
     */
    private val videoPublication = RemoteVideoTrackPublication("MTV-$sid", RemoteVideoTrack("camera"))
    override val audioTracks: List<AudioTrackPublication> get() = listOf(audioPublication)
    override val videoTracks: List<VideoTrackPublication> get() = listOf(videoPublication)
    val remoteAudioTracks: List<RemoteAudioTrackPublication> get() = listOf(audioPublication)
    val remoteVideoTracks: List<RemoteVideoTrackPublication> get() = listOf(videoPublication)
    override val networkQualityLevel = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN

    interface Listener {
        fun onAudioTrackPublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack)
        fun onAudioTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, twilioException: TwilioException)
        fun onAudioTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack)
        fun onVideoTrackPublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack)
        fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, twilioException: TwilioException)
        fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack)
        fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication)
        fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication)
        fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack)
        fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, twilioException: TwilioException)
        fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack)
        fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication)
        fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication)
        fun onVideoTrackSwitchedOn(remoteParticipant: RemoteParticipant, remoteVideoTrack: RemoteVideoTrack)
        fun onVideoTrackSwitchedOff(remoteParticipant: RemoteParticipant, remoteVideoTrack: RemoteVideoTrack)
        fun onNetworkQualityLevelChanged(remoteParticipant: RemoteParticipant, networkQualityLevel: NetworkQualityLevel)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /** With automatic subscription, the participant's published tracks are subscribed as they join. */
    internal fun subscribe() {
        // Runs only if a listener is already set, whatever enableAutomaticSubscription was given,
        // unlike the SDK, which subscribes remote tracks only while automatic subscription is on.
        val l = listener ?: return
        l.onAudioTrackPublished(this, audioPublication)
        l.onAudioTrackSubscribed(this, audioPublication, audioPublication.remoteAudioTrack!!)
        l.onVideoTrackPublished(this, videoPublication)
        l.onVideoTrackSubscribed(this, videoPublication, videoPublication.remoteVideoTrack!!)
    }
}

// ------------------------------------------------------------------ room

class StatsReport(val peerConnectionId: String, val localAudioTrackCount: Int, val localVideoTrackCount: Int, val remoteParticipantCount: Int)

fun interface StatsListener {
    fun onStats(statsReports: MutableList<StatsReport>)
}

class Room internal constructor(roomName: String, private val accessToken: String, private val listener: Listener) {
    enum class State { CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED }

    interface Listener {
        fun onConnected(room: Room)
        fun onConnectFailure(room: Room, twilioException: TwilioException)
        fun onReconnecting(room: Room, twilioException: TwilioException)
        fun onReconnected(room: Room)
        fun onDisconnected(room: Room, twilioException: TwilioException?)
        fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant)
        fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant)
        fun onRecordingStarted(room: Room)
        fun onRecordingStopped(room: Room)
    }

    var sid: String = ""
        private set
    val name: String = roomName
    var state: State = State.CONNECTING
        private set
    var localParticipant: LocalParticipant? = null
        private set
    private val remotes = CopyOnWriteArrayList<RemoteParticipant>()
    val remoteParticipants: List<RemoteParticipant> get() = remotes
    private var poll: ScheduledFuture<*>? = null
    private val service = TwilioService.url()

    internal fun connect(options: ConnectOptions) {
        TwilioService.async({ TwilioService.call(service, "POST", "/twilio/rooms/$name/connect", accessToken).asJsonObject }) { result ->
            result.onSuccess { answer ->
                if (state != State.CONNECTING) return@onSuccess
                sid = answer.get("sid").asString
                val local = LocalParticipant(answer.get("localSid").asString, identityOf(answer, answer.get("localSid").asString))
                localParticipant = local
                options.audioTracks.forEach { local.publishTrack(it) }
                options.videoTracks.forEach { local.publishTrack(it) }
                state = State.CONNECTED
                update(answer, initial = true)
                listener.onConnected(this)
                remotes.forEach { it.subscribe() }
                // The poll stops silently once the service refuses a connection and nothing tries
                // to reconnect, so onReconnecting, onReconnected and the recording callbacks never
                // fire in this stub, unlike the SDK, which reports network loss and recording
                // changes.
                poll = TwilioService.every {
                    val now = TwilioService.call(service, "GET", "/twilio/rooms/$name", accessToken).asJsonObject
                    TwilioService.onMain { if (state == State.CONNECTED) update(now, initial = false) }
                }
            }.onFailure { error ->
                state = State.DISCONNECTED
                val failure = error as? TwilioService.Failure
                listener.onConnectFailure(this, TwilioException(failure?.code ?: 53000, error.message))
            }
        }
    }

    private fun identityOf(room: JsonObject, participantSid: String) = room.getAsJsonArray("participants")
        .map { it.asJsonObject }.firstOrNull { it.get("sid").asString == participantSid }?.get("identity")?.asString.orEmpty()

    /** The room as the service has it now: participants who joined or left, or the room completed. */
    private fun update(room: JsonObject, initial: Boolean) {
        val local = localParticipant ?: return
        val present = room.getAsJsonArray("participants").map { it.asJsonObject }
            .filter { it.get("identity").asString != local.identity }
            .associate { it.get("sid").asString to it.get("identity").asString }
        remotes.filter { it.sid !in present }.forEach { gone ->
            remotes.remove(gone)
            listener.onParticipantDisconnected(this, gone)
        }
        present.filterKeys { sid -> remotes.none { it.sid == sid } }.forEach { (sid, identity) ->
            val joined = RemoteParticipant(sid, identity)
            remotes += joined
            if (!initial) {
                listener.onParticipantConnected(this, joined)
                joined.subscribe()
            }
        }
        if (room.get("state").asString == "COMPLETED") finish(TwilioException(53118, "Room completed"))
    }

    /** Leaves the room; the listener hears onDisconnected. */
    fun disconnect() {
        if (state == State.DISCONNECTED) return
        val wasConnected = state == State.CONNECTED
        state = State.DISCONNECTED
        poll?.cancel(false)
        TwilioService.async({ if (wasConnected) TwilioService.call(service, "POST", "/twilio/rooms/$name/disconnect", accessToken) }) {
            remotes.clear()
            listener.onDisconnected(this, null)
        }
    }

    private fun finish(exception: TwilioException) {
        state = State.DISCONNECTED
        poll?.cancel(false)
        remotes.clear()
        listener.onDisconnected(this, exception)
    }

    /**
     * Answers at once on the calling thread with counts only in this stub, unlike the SDK, which
     * delivers per-track statistics asynchronously.
     */
    fun getStats(statsListener: StatsListener) {
        val local = localParticipant
        statsListener.onStats(mutableListOf(StatsReport(sid, local?.audioTracks?.size ?: 0, local?.videoTracks?.size ?: 0, remotes.size)))
    }
}

// ------------------------------------------------------------------ views

/** Shows the last frame of the video track it sinks; a plain dark field before the first frame. */
open class VideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs), VideoSink {
    var mirror: Boolean = false
        set(value) {
            field = value
            postInvalidate()
        }
    private var frame: VideoFrame? = null

    override fun onFrame(frame: VideoFrame) {
        this.frame = frame
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.rgb(32, 32, 40))
        val bitmap = frame?.bitmap ?: return
        val matrix = Matrix().apply {
            setRectToRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
            if (mirror) postScale(-1f, 1f, width / 2f, height / 2f)
        }
        canvas.drawBitmap(bitmap, matrix, null)
    }
}

/**
 * Draws exactly as VideoView does in this stub, unlike the SDK, where VideoTextureView renders
 * through a TextureView rather than a SurfaceView.
 */
class VideoTextureView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VideoView(context, attrs)
