/*
 * Binds a text entry block: a LinearLayout root holding an input field plus title and message text
 * views. The caller passes a variant number along with the views; it is stored, but getRoot
 * returns the root whatever its value.
 */
package app.binding4;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextInputBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    public final EditText input;
    public final TextView titleText;
    public final TextView messageText;

    public final int variant;

    public TextInputBinding(@NonNull LinearLayout root,
                             EditText input,
                             TextView titleText,
                             TextView messageText,
                             int variant) {
        this.variant = variant;
        this.root = root;
        this.input = input;
        this.titleText = titleText;
        this.messageText = messageText;
    }


    @NonNull
    @Override
    public View getRoot() {
        // Any variant, including negative values, reaches a branch that returns root.
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
