/*
 * A view model that, once constructed, starts a FaceCaptureTimer given this instance and the
 * values 3000, 1000 and 2.
 */
package app.dialog;

import app.base.BaseViewModel;
import app.faceverification.FaceCaptureTimer;

import livedata.SingleLiveEvent;

public final class CountdownDialog extends BaseViewModel {

    public final SingleLiveEvent countdownState = new SingleLiveEvent();

    public CountdownDialog() {
       (new FaceCaptureTimer(this, 3 * 1000L, 1 * 1000L, 2)).start();
    }
}
