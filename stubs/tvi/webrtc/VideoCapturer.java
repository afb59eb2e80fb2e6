// Stand-in for the WebRTC part of Twilio Video (package tvi.webrtc), which comes with the SDK's native code:
// the capturer interface that the app's camera source implements.
package tvi.webrtc;

import android.content.Context;

public interface VideoCapturer {
    void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver);

    void startCapture(int width, int height, int framerate);

    void stopCapture() throws InterruptedException;

    boolean isScreencast();

    default void changeCaptureFormat(int width, int height, int framerate) {
    }

    default void dispose() {
    }
}
