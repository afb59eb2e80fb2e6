package app;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Custom Linear Smooth Scroller that scrolls the target view to the very start of the recycler view.
 */
public final class SnapToStartScroller extends LinearSmoothScroller {
    
    @java.lang.Override()
    public final int getHorizontalSnapPreference() {
        // -1 means snap to start: the target's left or top edge lines up with the list's start, on
        // both axes.
        return -1;
    }
    
    @java.lang.Override()
    public final int getVerticalSnapPreference() {
        return -1;
    }
    
    public SnapToStartScroller(Context context) {
        super(context);
    }
}
