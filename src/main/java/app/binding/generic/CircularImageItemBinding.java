package app.binding.generic;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One binding class serves several layouts made of a root and one main child. kind records which
 * layout built it; content is that child, cast by each user to the view type it stored.
 */
public final class CircularImageItemBinding implements ViewBinding {
    public final int kind;

    @NonNull
    public final View rootView;

    public final View content;

    public CircularImageItemBinding(@NonNull View rootView, int kind, View content) {
        this.kind = kind;
        this.rootView = rootView;
        this.content = content;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
