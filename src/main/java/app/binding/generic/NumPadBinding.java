/*
 * Holds a number pad's views: a GridLayout root, eleven key views and a backspace image. It finds
 * nothing itself, so the code calling the constructor decides which view lands in each field;
 * getRoot returns the grid.
 */
package app.binding.generic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The number pad's views, as NumPadView finds them in its layout. */
public final class NumPadBinding implements ViewBinding {
    @NonNull
    public final GridLayout rootView;
    public final TextView key0;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    public final TextView key10;
    public final TextView key1;
    public final TextView key2;
    /**
     * Unlike the other keys, key3 is a FrameLayout, so code reading a key's text cannot treat it
     * as a TextView.
     */
    public final FrameLayout key3;
    public final ImageView backspace;

    public NumPadBinding(@NonNull GridLayout rootView, TextView key0, TextView key4, TextView key5, TextView key6,
            TextView key7, TextView key8, TextView key9, TextView key10, TextView key1, TextView key2,
            FrameLayout key3, ImageView backspace) {
        this.rootView = rootView;
        this.key0 = key0;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key10 = key10;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.backspace = backspace;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
