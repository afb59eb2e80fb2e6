/*
 * Holds a ConstraintLayout root and one BalloonBottomTutorialsItemView child, both set once by the
 * constructor; getRoot() hands back that root so a caller can attach the bound item to a parent.
 */
package app.viewbinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.BalloonBottomTutorialsItemView;

public final class BalloonTutorialItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final BalloonBottomTutorialsItemView tutorialItem;
    public BalloonTutorialItemBinding(ConstraintLayout rootLayout, BalloonBottomTutorialsItemView tutorialItem) {
        this.rootLayout = rootLayout;
        this.tutorialItem = tutorialItem;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
