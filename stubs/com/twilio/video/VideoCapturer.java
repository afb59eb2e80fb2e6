// Stand-in for the Twilio Video Android SDK, whose native code can't load here: the capturer interface of its tracks.
package com.twilio.video;

public interface VideoCapturer extends tvi.webrtc.VideoCapturer {
}
