/*
 * Connects to a room by building ConnectOptions from the media preferences and passing them, with
 * the listener, to Video.connect. The encoding-mode preference decides which
 * ConnectOptionsConfigurer branch fills the builder.
 */
package app.conversation

import android.app.Application
import com.twilio.video.ConnectOptions
import com.twilio.video.Room
import com.twilio.video.Video
import com.twilio.video.VideoEncodingMode
import com.twilio.video.ktx.createBandwidthProfileOptions
import com.twilio.video.ktx.createConnectOptions

class VideoClient(
  private val context: Application,
  private val mediaPreferences: MediaPreferences
) {
  suspend fun connect(roomName: String, accessToken: String, roomListener: Room.Listener): Room {
    return Video.connect(
      context,
      mediaPreferences.createConnectOptions(roomName, accessToken),
      roomListener
    )
  }

  /**
   * The configurer receives mediaPreferences rather than this receiver, and from connect the
   * two are the same object.
   */
  private suspend fun MediaPreferences.createConnectOptions(
    roomName: String,
    accessToken: String
  ): ConnectOptions {
    // The builder block is empty, so the profile carries the library's default options.
    val bandwidthProfileOptions = createBandwidthProfileOptions {
      // Bandwidth Profile
    }

    val preferences = videoConfigurationSharedPreference.preferences()
    val videoEncodingModePreference = preferences.getBoolean(
        "pref_video_encoding_mode",
        true
    )
    // With no stored value, the preference defaults to true, so AUTO and the auto branch are
    // chosen.
    val encodingMode = if (videoEncodingModePreference) {
      VideoEncodingMode.AUTO
    } else {
      null
    }

    // The two branches differ only in the flag, so autoVideoEncodingMode always equals the stored
    // preference. A ConnectOptionsConfigurer is a function that takes the builder as its argument,
    // so it can serve as this receiver-typed block.
    val optionsBlock: ConnectOptions.Builder.() -> Unit =
      if (encodingMode == VideoEncodingMode.AUTO) {
        ConnectOptionsConfigurer(
          roomName = roomName,
          mediaPreferences = mediaPreferences,
          bandwidthProfile = bandwidthProfileOptions,
          autoVideoEncodingMode = true
        )
      } else {
        ConnectOptionsConfigurer(
          roomName = roomName,
          mediaPreferences = mediaPreferences,
          bandwidthProfile = bandwidthProfileOptions,
          autoVideoEncodingMode = false
        )
      }
    // Only the access token is set here; everything else comes from optionsBlock.
    val connectOptions = createConnectOptions(accessToken, block = optionsBlock)
    return connectOptions
  }
}
