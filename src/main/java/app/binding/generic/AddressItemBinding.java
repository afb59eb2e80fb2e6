package app.binding.generic;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One binding class serves several small layouts (a root and four children). kind records which
 * layout built it; first to fourth hold the children in the order the building code passes them,
 * so each user reads them under those names and casts them to the view types it stored.
 */
public final class AddressItemBinding implements ViewBinding {
    public final int kind;

    @NonNull
    public final View rootView;

    public final View first;

    public final View second;

    public final View third;

    public final View fourth;

    public AddressItemBinding(@NonNull View rootView, View first, View second, View third, View fourth, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public AddressItemBinding(@NonNull View rootView, View first, View second, View third, View fourth) {
        this(rootView, first, second, third, fourth, 0);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
