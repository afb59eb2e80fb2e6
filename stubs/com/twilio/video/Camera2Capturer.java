// Stand-in for the Twilio Video Android SDK, whose native code can't load here: the Camera2 capturer. The
// device's cameras (hardware.camera.Cameras) answer through Camera1 only, so isSupported is false.
package com.twilio.video;

import android.content.Context;

public class Camera2Capturer extends FrameCapturer {
    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched(String newCameraId);

        void onError(Camera2Capturer.Exception camera2CapturerException);
    }

    public static class Exception extends java.lang.Exception {
        public Exception(String message) {
            super(message);
        }
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    private final Listener listener;

    public Camera2Capturer(Context context, String cameraId, Listener listener) {
        super(cameraId, listener::onFirstFrameAvailable);
        this.listener = listener;
    }

    @Override
    void onCameraSwitched(String newCameraId) {
        listener.onCameraSwitched(newCameraId);
    }
}
