package app.dialog2;

import app.coroutines2.BaseViewModel;
import livedata.SingleLiveEvent;
import app.payment.checkout.PaymentCountDownTimer;

public final class CountdownDialog extends BaseViewModel {

    public final SingleLiveEvent state = new SingleLiveEvent();

    public CountdownDialog() {
        // A 3000 ms span with 1000 ms steps gives about three ticks, starting as soon as the view
        // model exists.
        new PaymentCountDownTimer(this, 3_000L, 1_000L, 5).start();
    }
}
