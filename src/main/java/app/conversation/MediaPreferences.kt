package app.conversation

import com.twilio.video.AudioCodec
import com.twilio.video.G722Codec
import com.twilio.video.OpusCodec
import com.twilio.video.PcmaCodec
import com.twilio.video.PcmuCodec
import com.twilio.video.VideoDimensions
import app.preferences.VideoConfigurationPreferences

class MediaPreferences(val videoConfigurationSharedPreference: VideoConfigurationPreferences) {

  /**
   * Returns the local audio codec based on the app settings.
   *
   * @return the local audio codec
   */
  fun createAudioCodec(): AudioCodec {
    // The match is case-sensitive, so the default "opus" matches no branch and reaches else, as
    // does a null result.
    return when (
      videoConfigurationSharedPreference.preferences().getString("pref_audio_codecs", "opus") ?: "opus"
    ) {
      "G722" -> G722Codec()
      "PCMA" -> PcmaCodec()
      "PCMU" -> PcmuCodec()
      // In the event the value isn't set, the default value of OPUS will be used
      else -> OpusCodec()
    }
  }

  companion object {
    /**
     * The entries are in ascending pixel count, from 176x144 up to 1920x1080. The first entry is
     * built from raw numbers because it has no named constant here.
     */
    val supportedVideoDimensions =
      arrayOf(
        VideoDimensions(176, 144), // QCIF
        VideoDimensions.CIF_VIDEO_DIMENSIONS,
        VideoDimensions.VGA_VIDEO_DIMENSIONS,
        VideoDimensions.WVGA_VIDEO_DIMENSIONS,
        VideoDimensions.HD_540P_VIDEO_DIMENSIONS,
        VideoDimensions.HD_720P_VIDEO_DIMENSIONS,
        VideoDimensions.HD_960P_VIDEO_DIMENSIONS,
        VideoDimensions.HD_S1080P_VIDEO_DIMENSIONS,
        VideoDimensions.HD_1080P_VIDEO_DIMENSIONS
      )
  }
}
