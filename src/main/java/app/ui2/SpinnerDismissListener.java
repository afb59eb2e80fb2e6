/*
 * Callback, taking no arguments, that runs when a spinner's popup is dismissed.
 */
package app.ui2;

public interface SpinnerDismissListener {
    void onDismiss();
}
