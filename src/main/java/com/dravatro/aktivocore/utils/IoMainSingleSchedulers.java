/*
 * Supplies the default scheduling for a Single. applySchedulers returns a lambda that passes each
 * upstream through applyIoThenMain to subscribeIoObserveMain. That method runs subscription on
 * RxJava's io scheduler and delivers the result on the Android main thread.
 */
package com.dravatro.aktivocore.utils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class IoMainSingleSchedulers implements RxSingleSchedulers {

    @Override
    public <T> SingleTransformer<T, T> applySchedulers() {
        return upstream -> {
            return IoMainSingleSchedulers.applyIoThenMain(upstream);
        };
    }

    private static <T> SingleSource<T> applyIoThenMain(final Single<T> upstream) {
        return IoMainSingleSchedulers.subscribeIoObserveMain(upstream);
    }

    private static <T> Single<T> subscribeIoObserveMain(final Single<T> upstream) {
        // subscribeOn moves the upstream's work onto the io pool. observeOn then switches the
        // success or error callback onto the main thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
