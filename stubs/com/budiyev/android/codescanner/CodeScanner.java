// Stand-in for the code-scanner library (com.budiyev.android:code-scanner), which no registry here serves.
// There is no camera here: the scanner keeps its settings and preview state, and a host (a test) hands it
// decoded text through decode(), which goes to the decode callback the way a camera frame would.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;
    public static final List<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));
    public static final List<BarcodeFormat> DEFAULT_FORMATS = ALL_FORMATS;

    private final Context context;
    private final CodeScannerView view;
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = DEFAULT_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled = false;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private boolean previewActive = false;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
        view.setCodeScanner(this);
    }

    public int getCamera() { return camera; }
    public void setCamera(int camera) { this.camera = camera; }
    public List<BarcodeFormat> getFormats() { return formats; }
    public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }
    public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }
    public void setAutoFocusMode(AutoFocusMode autoFocusMode) { this.autoFocusMode = autoFocusMode; }
    public ScanMode getScanMode() { return scanMode; }
    public void setScanMode(ScanMode scanMode) { this.scanMode = scanMode; }
    public boolean isAutoFocusEnabled() { return autoFocusEnabled; }
    public void setAutoFocusEnabled(boolean enabled) { this.autoFocusEnabled = enabled; }
    public boolean isFlashEnabled() { return flashEnabled; }
    public void setFlashEnabled(boolean enabled) { this.flashEnabled = enabled; }
    public DecodeCallback getDecodeCallback() { return decodeCallback; }
    public void setDecodeCallback(DecodeCallback callback) { this.decodeCallback = callback; }
    public ErrorCallback getErrorCallback() { return errorCallback; }
    public void setErrorCallback(ErrorCallback callback) { this.errorCallback = callback; }
    public boolean isPreviewActive() { return previewActive; }

    public void startPreview() { previewActive = true; }
    public void stopPreview() { previewActive = false; }
    public void releaseResources() { previewActive = false; }

    /**
     * Hands decoded text to the decode callback as a QR code, while the preview runs. In SINGLE
     * mode the preview stops after the decode, as the library does; PREVIEW mode decodes nothing.
     */
    public void decode(String text) {
        if (!previewActive || scanMode == ScanMode.PREVIEW || decodeCallback == null) return;
        if (scanMode == ScanMode.SINGLE) previewActive = false;
        try {
            decodeCallback.onDecoded(new Result(text, null, null, BarcodeFormat.QR_CODE));
        } catch (RuntimeException e) {
            if (errorCallback != null) errorCallback.onError(e); else throw e;
        }
    }
}
