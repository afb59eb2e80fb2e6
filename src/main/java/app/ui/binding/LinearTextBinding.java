/*
 * Inflates a LinearLayoutCompat item and binds its single text view. inflate creates the tree
 * without attaching it to parent, finds the text view by ID and throws a NullPointerException
 * naming that ID if it is missing; getRoot returns the root.
 */
package app.ui.binding;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;

    public final AppCompatTextView textView;

    public LinearTextBinding(LinearLayoutCompat rootView, AppCompatTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * The root is cast to LinearLayoutCompat only after the text view is found, so a missing text
     * fails with NullPointerException before a wrong root type could fail with ClassCastException.
     */
    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View nest = inflater.inflate(R.layout.item_linear_text, parent, false);
        int id = 2131363926;
        AppCompatTextView targetTextView = (AppCompatTextView) ViewBindings.findChildViewById(nest, id);
        if (targetTextView == null) {
            String missingId = nest.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new LinearTextBinding((LinearLayoutCompat) nest, targetTextView);
        }
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
