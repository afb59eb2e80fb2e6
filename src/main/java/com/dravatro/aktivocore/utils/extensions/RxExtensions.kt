/*
 * Defers subscribing to the Single until a delayMillis timer on RxJava's computation scheduler has
 * fired.
 */
package com.dravatro.aktivocore.utils.extensions

import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal fun <T> Single<T>.delayedSingle(delayMillis: Long): Single<T> =
    Single.timer(delayMillis, TimeUnit.MILLISECONDS).flatMap { this }
