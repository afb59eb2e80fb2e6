/*
 * Dialog click listener that routes on kind. Kind 0 calls onDialogAction and every other value
 * calls onDialogCancel; both handlers have empty bodies.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public EmptyDialogClickListener(int kind) {
        this.kind = kind;
    }

    private final void onDialogAction(DialogInterface dialog, int i) {
    }

    private final void onDialogCancel(DialogInterface dialog, int i) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Any kind other than 0, including negatives, takes the default branch; the button index i
        // is only forwarded.
        switch (this.kind) {
            case 0:
                onDialogAction(dialogInterface, i);
                return;
            default:
                onDialogCancel(dialogInterface, i);
                return;
        }
    }
}
