package app;

import app.payment.checkout.PayWithPromptPayAction;

import android.graphics.drawable.Drawable;

import load.LoadFailure;
import request.LoadListener;
import source.DataOrigin;
import target.LoadTarget;

public final class GlideRequestListener implements LoadListener {
    public final PayWithPromptPayAction onLoadFailedAction;
    
    public GlideRequestListener(PayWithPromptPayAction onLoadFailedAction) {
        this.onLoadFailedAction = onLoadFailedAction;
    }
    
    @java.lang.Override()
    public final boolean onLoadFailed(LoadFailure e, java.lang.Object model, LoadTarget target, boolean isFirstResource) {
        onLoadFailedAction.invoke();
        // Returning false leaves the failure unconsumed, so the target still handles it after the
        // callback runs.
        return false;
    }
    
    @java.lang.Override()
    public final boolean onResourceReady(java.lang.Object resource, java.lang.Object model, LoadTarget target,
            DataOrigin dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // Returning false lets the target receive the resource as usual.
        return false;
    }
}
