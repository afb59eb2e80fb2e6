/*
 * Fills a ConnectOptions.Builder from the stored video configuration preferences, as a function
 * value that VideoClient passes to createConnectOptions. The room name and bandwidth profile come
 * from the constructor. The insights, subscription, dominant speaker and network quality flags are
 * read from preferences, each defaulting to true. The autoVideoEncodingMode flag picks one of two
 * branches: auto sets only an audio bitrate, the audio codec and the encoding mode, while manual
 * sets both bitrates, one video codec, the audio codec and a fixed region.
 */
package app.conversation

import com.twilio.video.BandwidthProfileOptions
import com.twilio.video.ConnectOptions
import com.twilio.video.EncodingParameters
import com.twilio.video.H264Codec
import com.twilio.video.NetworkQualityConfiguration
import com.twilio.video.NetworkQualityVerbosity
import com.twilio.video.VideoCodec
import com.twilio.video.VideoEncodingMode
import com.twilio.video.Vp8Codec
import com.twilio.video.Vp9Codec

internal class ConnectOptionsConfigurer(
  private val roomName: String,
  private val mediaPreferences: MediaPreferences,
  private val bandwidthProfile: BandwidthProfileOptions,
  private val autoVideoEncodingMode: Boolean
) : (ConnectOptions.Builder) -> Unit {

  /**
   * Each preference is read at call time, so changes saved before a connect take effect on the
   * next invocation.
   */
  override fun invoke(builder: ConnectOptions.Builder) {

    builder.apply {
      roomName(this@ConnectOptionsConfigurer.roomName)

      val videoPreferences = mediaPreferences.videoConfigurationSharedPreference
      enableInsights(videoPreferences.preferences().getBoolean("pref_enable_insights", true))
      enableAutomaticSubscription(
        videoPreferences.preferences().getBoolean("pref_enable_automatic_subscription", true)
      )
      enableDominantSpeaker(
        videoPreferences.preferences().getBoolean("pref_enable_dominant_speaker", true)
      )
      enableNetworkQuality(
        videoPreferences.preferences().getBoolean("pref_enable_network_quality_level", true)
      )
      // Local and remote network quality are both requested at minimal verbosity, whatever the
      // preferences say.
      networkQualityConfiguration(
        NetworkQualityConfiguration(
          NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL,
          NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL
        )
      )

      bandwidthProfile(this@ConnectOptionsConfigurer.bandwidthProfile)

      if (autoVideoEncodingMode) {
        // The video bitrate is passed as 0 here, so only the audio cap from preferences applies,
        // and no video codec is preferred in this branch.
        val connectEncodingParameters =
          EncodingParameters(
            videoPreferences.preferences().getInt("pref_max_audio_bitrate", 16),
            0
          )
        encodingParameters(connectEncodingParameters)

        preferAudioCodecs(listOf(mediaPreferences.createAudioCodec()))

        val preference = videoPreferences.preferences()
        // This re-reads the preference VideoClient used to choose this branch; if it now reads
        // false, null is passed to videoEncodingMode.
        val videoEncodingMode =
          if (preference.getBoolean("pref_video_encoding_mode", true)) {
            VideoEncodingMode.AUTO
          } else {
            null
          }

        builder.videoEncodingMode(videoEncodingMode)
      } else {
        val connectEncodingParameters =
          EncodingParameters(
            videoPreferences.preferences().getInt("pref_max_audio_bitrate", 16),
            videoPreferences.preferences().getInt("pref_max_video_bitrate", 0)
          )
        encodingParameters(connectEncodingParameters)

        // A null stored value falls back to "VP8". For example, "VP9" yields Vp9Codec, while an
        // unrecognized value yields Vp8Codec() without reading the simulcast preference.
        val videoCodec: VideoCodec =
          when (videoPreferences.preferences().getString("pref_video_codecs", "VP8") ?: "VP8") {
            "VP8" -> Vp8Codec(videoPreferences.preferences().getBoolean("pref_vp8_simulcast", false))
            "VP9" -> Vp9Codec()
            "H264" -> H264Codec()
            else -> Vp8Codec()
          }
        preferVideoCodecs(listOf(videoCodec))

        preferAudioCodecs(listOf(mediaPreferences.createAudioCodec()))

        region("sg1")
      }
    }
  }
}
