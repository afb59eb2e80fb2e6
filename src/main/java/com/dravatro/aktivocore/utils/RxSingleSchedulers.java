/*
 * Contract for a reusable Single transformer, with two shared instances held as static final
 * interface fields.
 */
package com.dravatro.aktivocore.utils;

import io.reactivex.SingleTransformer;

public interface RxSingleSchedulers {

    <T> SingleTransformer<T, T> applySchedulers();

    RxSingleSchedulers DEFAULT = new IoMainSingleSchedulers();

    RxSingleSchedulers TEST_SCHEDULER = new TrampolineSingleSchedulers();
}
