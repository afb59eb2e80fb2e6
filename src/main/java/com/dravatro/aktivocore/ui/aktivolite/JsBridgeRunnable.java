package com.dravatro.aktivocore.ui.aktivolite;

/**
 * {@link Runnable} that captures a single {@link String} and forwards it to one of the
 * {@link JSBridge} handlers, selected by {@code mode}.
 */
public final class JsBridgeRunnable implements Runnable {

    public final int mode;
    public final JSBridge bridge;
    public final String argument;

    public JsBridgeRunnable(final JSBridge bridge, final String argument, final int mode) {
        this.mode = mode;
        this.bridge = bridge;
        this.argument = argument;
    }

    @Override
    public void run() {
        // Mode 0 loads the URL with the download listener and mode 1 loads it plainly. Any other
        // value adds a second WebView with the same argument.
        switch (mode) {
            case 0:
                JSBridge.loadUrlWithDownloadListener(bridge, argument);
                break;
            case 1:
                JSBridge.loadUrlInWebView(bridge, argument);
                break;
            default:
                JSBridge.addSecondWebView(bridge, argument);
                break;
        }
    }
}
