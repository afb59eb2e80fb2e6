package app.ui.binding;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ButtonBarBinding;

/**
 * Inflates a ConstraintLayout screen that holds a fragment container and a toolbar, and binds the
 * toolbar through a nested ButtonBarBinding. inflate checks the container, finds the toolbar view
 * and hands it to ButtonBarBinding.bind; the one nested binding is stored under two field names,
 * and getRoot returns the root.
 */
public final class ToolbarContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonBarBinding toolbar;

    /** The same toolbar, under the name the toolbar activities read. */
    public final ButtonBarBinding appbar;

    /**
     * Both fields get the same reference, so a change through appbar is seen through toolbar.
     */
    public ToolbarContainerBinding(ConstraintLayout rootView, ButtonBarBinding toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.appbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the caller attaches the root. The fragment container is
     * checked before the toolbar, so a layout missing both reports the container.
     */
    public static ToolbarContainerBinding inflate(LayoutInflater inflater) {
        View inflatedView = inflater.inflate(R.layout.activity_base_binding, null, false);
        int id = 2131362337;
        // The fragment container is required by the layout but not kept in the binding
        if ((FragmentContainerView) ViewBindings.findChildViewById(inflatedView, id) == null) {
            String missingId = inflatedView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.toolbar_072c;
        View toolbarContainer = ViewBindings.findChildViewById(inflatedView, id);
        if (toolbarContainer == null) {
            String missingId = inflatedView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // The toolbar is found as a plain View and bound only afterwards, so the checks inside
            // ButtonBarBinding.bind run only after this lookup has succeeded.
            ButtonBarBinding toolbarBinding = ButtonBarBinding.bind(toolbarContainer);
            return new ToolbarContainerBinding((ConstraintLayout) inflatedView, toolbarBinding);
        }
    }
}
