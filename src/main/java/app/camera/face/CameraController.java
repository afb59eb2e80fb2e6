/*
 * Holds the state for the face-detection camera screen: the activity, the preview and overlay
 * views, two side containers, a listener and the CameraX objects. The constructor fills only the
 * final fields. The camera, provider, use-case and tracker fields stay null until something
 * assigns them, because they are public and not final.
 */
package app.camera.face;

import android.widget.FrameLayout;

import androidx.camera.core.Camera;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import app.face.overlay.FaceDetectorHolder;
import app.order.item.DispatchAction;

import callbacks.CameraListener;

import com.galvara.consultation.service.camerax.GraphicOverlay;
import com.galvara.consultation.ui.poc.POCVideoFaceDetectorActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CameraController {
    public Camera camera;
    public ProcessCameraProvider cameraProvider;
    public final POCVideoFaceDetectorActivity activity;
    public final PreviewView previewView;
    public final POCVideoFaceDetectorActivity hostActivity;
    public final GraphicOverlay graphicOverlay;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final CameraListener listener;

    /**
     * These four fields are also null after construction, so any reader must allow for null until
     * they are set.
     */
    public ImageAnalysis imageAnalysis;
    public ImageCapture imageCapture;
    public Preview previewUseCase;
    public FaceDetectorHolder faceTracker;
    /**
     * This is a single-thread executor, so tasks submitted to it run one at a time in submission
     * order.
     */
    public final ExecutorService executor;
    public final DispatchAction handler;

    public CameraController(
            POCVideoFaceDetectorActivity activity,
            PreviewView previewView,
            POCVideoFaceDetectorActivity hostActivity,
            GraphicOverlay graphicOverlay,
            FrameLayout leftContainer,
            FrameLayout rightContainer,
            CameraListener listener
    ) {
        this.activity = activity;
        this.previewView = previewView;
        this.hostActivity = hostActivity;
        this.graphicOverlay = graphicOverlay;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.listener = listener;
        // The handler receives this controller before executor is assigned on the next line, so it
        // must not read executor while it is being constructed.
        this.handler = new DispatchAction(this, 24);
        this.executor = Executors.newSingleThreadExecutor();

    }


}
