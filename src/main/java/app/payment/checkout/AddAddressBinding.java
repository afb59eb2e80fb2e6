/*
 * Binds the add_address layout by holding its LinearLayout root and its one required child, the
 * add-address button. Every inflate overload ends in the three-argument form. That form inflates
 * without attaching, adds the view to parent by hand when asked, and then goes through bind.
 */
package app.payment.checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.elrotra.R;

/** View binding of res/layout/add_address.xml (the "add new address" footer row). */
public final class AddAddressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView addAddressButton;

    private AddAddressBinding(@NonNull LinearLayout root, @NonNull TextView addAddressButton) {
        this.root = root;
        this.addAddressButton = addAddressButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new view itself rather than parent, which bind
        // needs as its root.
        View root = inflater.inflate(R.layout.add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddAddressBinding bind(@NonNull View rootView) {
        int id = R.id.add_address_button;
        TextView addAddressButton = ViewBindings.findChildViewById(rootView, id);
        if (addAddressButton != null) {
            // The root is cast to LinearLayout, so the layout's root element must be one or this
            // throws ClassCastException.
            return new AddAddressBinding((LinearLayout) rootView, addAddressButton);
        }
        // The message carries the full resource name of the missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
