// Stand-in for the Twilio Video Android SDK, whose native code can't load here: what its camera capturers share,
// a stream of frames of the device's cameras (hardware.camera.Cameras).
package com.twilio.video;

import android.content.Context;
import tvi.webrtc.CapturerObserver;
import tvi.webrtc.SurfaceTextureHelper;

public abstract class FrameCapturer implements VideoCapturer {
    final FrameSource source;

    FrameCapturer(String cameraId, Runnable onFirstFrame) {
        this.source = new FrameSource(cameraId, onFirstFrame);
    }

    abstract void onCameraSwitched(String newCameraId);

    public String getCameraId() {
        return source.getCameraId();
    }

    public void switchCamera(String newCameraId) {
        source.switchTo(newCameraId);
        onCameraSwitched(newCameraId);
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        source.setObserver(observer);
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        source.start(width, height);
    }

    @Override
    public void stopCapture() {
        source.stop();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}
