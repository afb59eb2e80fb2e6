/*
 * Holds the PIN input's root frame, its six dot images in order from first to sixth, a state row
 * and an int variant, all fixed once the constructor has run. The views are public final fields
 * that callers read directly. getRoot is the only method, and it returns the frame.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of the six-dot PIN input; PinInputView finds the views and builds it. */
public final class BindablePinInputLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView firstView;
    @NonNull
    public final ImageView secondView;
    @NonNull
    public final ImageView thirdView;
    @NonNull
    public final ImageView fourthView;
    @NonNull
    public final ImageView fifthView;
    @NonNull
    public final ImageView sixthView;
    @NonNull
    public final LinearLayout viewState;
    /**
     * Kept exactly as passed in. Nothing in this class reads it or checks its range.
     */
    public final int variant;

    public BindablePinInputLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView firstView,
            @NonNull ImageView secondView, @NonNull ImageView thirdView, @NonNull ImageView fourthView,
            @NonNull ImageView fifthView, @NonNull ImageView sixthView, @NonNull LinearLayout viewState,
            int variant) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.viewState = viewState;
        this.variant = variant;
    }

    /**
     * The root is the frame, not viewState or one of the dots, so attaching this binding attaches
     * the whole layout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
