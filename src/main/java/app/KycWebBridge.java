package app;

import android.webkit.JavascriptInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Javascript bridge
 */
public final class KycWebBridge {
    public final Function0<Unit> onComplete;
    
    public KycWebBridge(Function0<Unit> onComplete) {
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
