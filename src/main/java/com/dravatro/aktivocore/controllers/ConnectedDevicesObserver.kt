/*
 * Receives the single result of a ConnectedDeviceDataSchema source; all three callbacks have empty
 * bodies, so neither value nor subscription is used.
 */
package com.dravatro.aktivocore.controllers

import com.dravatro.aktivocore.data.models.schemas.fitnesstrackers.ConnectedDeviceDataSchema
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ConnectedDevicesObserver : SingleObserver<ConnectedDeviceDataSchema> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onSuccess(connectedDeviceDataSchema: ConnectedDeviceDataSchema) {

    }

    /**
     * Errors reaching here are neither logged nor rethrown.
     */
    override fun onError(e: Throwable) {

    }

}
