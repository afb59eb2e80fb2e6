/*
 * Glide request listener that runs a supplied callback when a drawable load fails and otherwise
 * leaves Glide's own handling unchanged.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GlideRequestListener implements RequestListener<Drawable> {
    /**
     * Run on every failed load, and invoked without a null check, so it must be non-null.
     */
    public final Function0<Unit> onLoadFailedAction;
    
    public GlideRequestListener(Function0<Unit> onLoadFailedAction) {
        this.onLoadFailedAction = onLoadFailedAction;
    }
    
    @java.lang.Override()
    public final boolean onLoadFailed(GlideException e, java.lang.Object model, Target<Drawable> target, boolean isFirstResource) {
        onLoadFailedAction.invoke();
        // Returning false lets Glide go on to notify the target, so any error drawable is still
        // shown.
        return false;
    }
    
    @java.lang.Override()
    public final boolean onResourceReady(Drawable resource, java.lang.Object model, Target<Drawable> target,
            DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = resource;
        // Returning false lets Glide deliver the drawable to the target as usual.
        return false;
    }
}
