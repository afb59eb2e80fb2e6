/*
 * Adapts WebView download callbacks to static JSBridge methods, so one class can act as either of
 * two download listeners depending on the mode given at construction.
 */
package com.dravatro.aktivocore.ui.aktivolite;

import android.webkit.DownloadListener;

/**
 * {@link DownloadListener} that forwards download events to one of two {@link JSBridge}
 * handlers, selected by {@code mode}.
 */
public final class DownloadStartListener implements DownloadListener {

    public final int mode;
    public final JSBridge bridge;

    public DownloadStartListener(final JSBridge bridge, final int mode) {
        this.mode = mode;
        this.bridge = bridge;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition,
                                final String contentType, final long contentLength) {
        // All five WebView download arguments pass through unchanged. Mode 0 calls
        // enqueueDownload, and every other value, such as 1, calls downloadFileFromWebView, so an
        // unexpected mode silently takes the second path.
        switch (mode) {
            case 0:
                JSBridge.enqueueDownload(bridge, url, userAgent, contentDisposition, contentType, contentLength);
                break;
            default:
                JSBridge.downloadFileFromWebView(bridge, url, userAgent, contentDisposition, contentType, contentLength);
                break;
        }
    }
}
