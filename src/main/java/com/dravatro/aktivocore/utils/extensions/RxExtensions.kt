package com.dravatro.aktivocore.utils.extensions

import io.reactivex.Single
import java.util.concurrent.TimeUnit

internal fun <T> delayedSingle(single: Single<T>, delayMillis: Long): Single<T> =
    Single.timer(delayMillis, TimeUnit.MILLISECONDS).flatMap { single }
