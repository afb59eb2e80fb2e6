package com.dravatro.aktivocore.ui.aktivolite;

import android.webkit.ValueCallback;

/**
 * {@link ValueCallback} that forwards a WebView evaluation result to a single static
 * handler, selected by {@code mode}.
 */
public final class SingleValueCallback implements ValueCallback {

    public final int mode;

    public SingleValueCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceiveValue(final Object value) {
        // Mode 0 goes to the onResume consumer, and every other value goes to the fragment
        // handler. Both expect a String result.
        switch (mode) {
            case 0:
                AktivoLiteWebActivity$onResume$1.consumeResult((String) value);
                break;
            default:
                AktivoLiteFragment.onJavascriptResult((String) value);
                break;
        }
    }
}
