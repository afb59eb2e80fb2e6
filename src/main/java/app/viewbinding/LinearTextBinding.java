/*
 * Inflates a layout with a LinearLayoutCompat root and binds its one required AppCompatTextView,
 * or builds the binding from views the caller already has.
 */
package app.viewbinding;

import com.weldalia.elrotra.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearTextBinding implements ViewBinding {
    public final LinearLayoutCompat rootLayout;

    public final AppCompatTextView textView;
    public LinearTextBinding(LinearLayoutCompat rootLayout, AppCompatTextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the caller adds getRoot() to parent itself.
        View root = inflater.inflate(R.layout.item_linear_text_empty, parent, false);
        final AppCompatTextView textView = ViewBindings.findChildViewById(root, R.id.linear_text_message);
        if (textView == null) {
            // Reached only when the text view is absent; the exception message names the resource
            // for this constant ID.
            int missingId = 2131363953;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        // The root is cast to LinearLayoutCompat, so the layout's top view must be of that type.
        return new LinearTextBinding((LinearLayoutCompat) root, textView);
    }

}
