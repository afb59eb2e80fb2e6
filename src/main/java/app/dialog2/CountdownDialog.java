package app.dialog2;

import app.coroutines2.BaseViewModel;
import livedata.SingleLiveEvent;
import android.os.CountDownTimer;

public final class CountdownDialog extends BaseViewModel {

    public final SingleLiveEvent state = new SingleLiveEvent();

    public CountdownDialog() {
        // A 3000 ms span with 1000 ms steps gives about three ticks, starting as soon as the view
        // model exists.
        // The ticks do nothing; the end posts state (the merged timer's default case).
        new CountDownTimer(3_000L, 1_000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                state.postValue(kotlin.Unit.INSTANCE);
            }
        }.start();
    }
}
