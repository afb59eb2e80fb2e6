/*
 * Observes a Void-typed single result, doing nothing on success or error; disposal support comes
 * from DisposableSingleObserver.
 */
package com.dravatro.aktivocore.db

import io.reactivex.observers.DisposableSingleObserver

internal class DeleteAllExtraSensoryEntityObserver : DisposableSingleObserver<Void?>() {
    override fun onSuccess(aVoid: Void) {}
    override fun onError(e: Throwable) {}
}
