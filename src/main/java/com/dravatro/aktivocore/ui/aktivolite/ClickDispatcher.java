/*
 * Lets one listener class serve three buttons: each instance fixes a mode, and a click calls the
 * matching static handler with the activity and the clicked view.
 */
package com.dravatro.aktivocore.ui.aktivolite;

import android.view.View;

/**
 * Routes click events to one of the activity's click handlers, selected by {@code mode}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int mode;
    public final AktivoLiteWebActivity activity;

    public ClickDispatcher(final AktivoLiteWebActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Mode 0 calls onToolbarFinishClicked and mode 1 calls onToolbarBackClicked; any other
        // value, including a negative one, falls through to onCloseIconClicked.
        switch (mode) {
            case 0:
                AktivoLiteWebActivity.onToolbarFinishClicked(activity, view);
                break;
            case 1:
                AktivoLiteWebActivity.onToolbarBackClicked(activity, view);
                break;
            default:
                AktivoLiteWebActivity.onCloseIconClicked(activity, view);
                break;
        }
    }
}
