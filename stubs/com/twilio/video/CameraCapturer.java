// Stand-in for the Twilio Video Android SDK, whose native code can't load here: a Camera1 capturer over the
// device's cameras (hardware.camera.Cameras); it hands each started stream frames of the camera in use.
package com.twilio.video;

import android.content.Context;

public class CameraCapturer extends FrameCapturer {
    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched(String newCameraId);

        void onError(int errorCode);
    }

    private final Listener listener;

    public CameraCapturer(Context context, String cameraId, Listener listener) {
        super(cameraId, listener::onFirstFrameAvailable);
        this.listener = listener;
    }

    @Override
    void onCameraSwitched(String newCameraId) {
        listener.onCameraSwitched(newCameraId);
    }
}
