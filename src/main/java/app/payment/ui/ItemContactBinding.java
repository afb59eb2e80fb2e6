/*
 * Holds the root layout and four text views of one contact row, so callers reach them as fields
 * instead of looking each one up. Each inflate overload passes on to the three-argument one. That
 * overload inflates without attaching and hands the root to bind. bind can also be called on a
 * view inflated elsewhere. bind resolves the children in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.elrotra.R;

/** View binding of res/layout/item_contact.xml (one saved delivery contact / address row). */
public final class ItemContactBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView contactInfoView;
    @NonNull
    public final TextView addressView;
    @NonNull
    public final TextView noteView;

    private ItemContactBinding(@NonNull LinearLayout root, @NonNull TextView nameView, @NonNull TextView contactInfoView,
                               @NonNull TextView addressView, @NonNull TextView noteView) {
        this.root = root;
        this.nameView = nameView;
        this.contactInfoView = contactInfoView;
        this.addressView = addressView;
        this.noteView = noteView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflating with false returns the row root itself rather than the parent, so bind always
     * receives the row. Attaching is then done by hand, which requires a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static ItemContactBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemContactBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when a lookup returns null the code below the
        // nested checks reports exactly that view. For example, a missing contact_address leaves
        // id at R.id.contact_address, and the message names it.
        int id = R.id.contact_name;
        TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView != null) {
            id = R.id.contact_info;
            TextView contactInfoView = ViewBindings.findChildViewById(rootView, id);
            if (contactInfoView != null) {
                id = R.id.contact_address;
                TextView addressView = ViewBindings.findChildViewById(rootView, id);
                if (addressView != null) {
                    id = R.id.contact_note;
                    TextView noteView = ViewBindings.findChildViewById(rootView, id);
                    if (noteView != null) {
                        // The root view must be a LinearLayout; a root of any other type throws
                        // ClassCastException here.
                        return new ItemContactBinding((LinearLayout) rootView, nameView, contactInfoView, addressView, noteView);
                    }
                }
            }
        }
        // The message uses the full resource name of the missing view, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
