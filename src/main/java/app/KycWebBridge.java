package app;

import android.webkit.JavascriptInterface;

import callbacks.Callback;

/**
 * Javascript bridge
 */
public final class KycWebBridge {
    public final Callback onComplete;
    
    public KycWebBridge(Callback onComplete) {
        this.onComplete = onComplete;
    }
    
    /**
     * Called from the page when the user has completed KYC.
     */
    @JavascriptInterface
    public final void onCompletedKYC() {
        onComplete.invoke();
    }
}
