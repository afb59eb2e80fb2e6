/*
 * Gives the circular image view an oval outline that runs from the origin to f in both width and
 * height.
 */
package app.ui.circular;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Draw the circular outline.
 * 
 */
public final class CircularOutlineProvider extends ViewOutlineProvider {
    public final CircularImageView view;
    
    public CircularOutlineProvider(CircularImageView view) {
        this.view = view;
    }
    
    @Override
    public void getOutline(View view, Outline outline) {
        // A null outline is ignored, and the outline is sized from the stored view, not the view
        // passed in.
        if (outline == null) { return; }
        // Circular Outline
        outline.setOval(0,0,this.view.f,this.view.f);
    }
}
