package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvara.core.view.BalloonTopTutorialsItemView;

/**
 * Binding of the add-privilege tutorial's step five page: the "got it" button and the billing
 * balloon (app/privilege/tutorial/StepFiveBindingFunction checks the page's other views and builds it).
 */
public final class FragmentAddPrivilegeTutorialStepFiveBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatButton buttonGotIt;

    public final BalloonTopTutorialsItemView viewBilling;

    public FragmentAddPrivilegeTutorialStepFiveBinding(ConstraintLayout rootView, AppCompatButton buttonGotIt,
            BalloonTopTutorialsItemView viewBilling) {
        this.rootView = rootView;
        this.buttonGotIt = buttonGotIt;
        this.viewBilling = viewBilling;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
