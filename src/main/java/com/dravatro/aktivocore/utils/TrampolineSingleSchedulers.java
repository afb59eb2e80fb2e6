/*
 * Mirrors the io/main transformer but uses RxJava's trampoline scheduler for both subscription and
 * result delivery. applySchedulers passes each upstream through applyTrampoline to
 * subscribeTrampoline. Work is queued on the subscribing thread and run in order, so no thread hop
 * happens and no Android looper is needed.
 */
package com.dravatro.aktivocore.utils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.schedulers.Schedulers;

class TrampolineSingleSchedulers implements RxSingleSchedulers {

    @Override
    public <T> SingleTransformer<T, T> applySchedulers() {
        return upstream -> {
            return TrampolineSingleSchedulers.applyTrampoline(upstream);
        };
    }

    private static <T> SingleSource<T> applyTrampoline(final Single<T> upstream) {
        return TrampolineSingleSchedulers.subscribeTrampoline(upstream);
    }

    private static <T> Single<T> subscribeTrampoline(final Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.trampoline()).observeOn(Schedulers.trampoline());
    }
}
