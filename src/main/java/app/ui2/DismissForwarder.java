/*
 * Relays a popup's dismissal to a PowerSpinnerView. The wrapped runnable's target is cast to the
 * spinner view, and that view's dismiss listener is notified if one is set.
 */
package app.ui2;

import android.widget.PopupWindow;

import app.dialogs.ActionRunnable;

import com.skydoves.powerspinner.PowerSpinnerView;

public final class DismissForwarder implements PopupWindow.OnDismissListener {
    public final ActionRunnable spinner;

    public DismissForwarder(ActionRunnable actionRunnable) {
        this.spinner = actionRunnable;
    }

    @Override
    public final void onDismiss() {
        // The cast throws ClassCastException when target is not a PowerSpinnerView.
        PowerSpinnerView spinnerView = (PowerSpinnerView) this.spinner.target;
        SpinnerDismissListener listener = spinnerView.getOnSpinnerDismissListener();
        if (listener != null) {
            listener.onDismiss();
        }
    }
}
