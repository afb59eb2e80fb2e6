/*
 * Bridges one Single to another by relaying the upstream result to the given emitter: a loaded
 * list of error log entities reaches it as success, and a failure reaches it as the same
 * throwable.
 */
package com.dravatro.aktivocore.db

import com.dravatro.aktivocore.db.entity.ErrorLogEntity
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

internal class LogEmitterObserver(private val emitter: SingleEmitter<List<ErrorLogEntity>>) :
    SingleObserver<List<ErrorLogEntity>> {
    /**
     * The upstream Disposable is not stored, so this observer cannot cancel the source itself.
     */
    override fun onSubscribe(d: Disposable) {}
    override fun onSuccess(entities: List<ErrorLogEntity>) {
        emitter.onSuccess(entities)
    }

    override fun onError(e: Throwable) {
        emitter.onError(e)
    }
}
