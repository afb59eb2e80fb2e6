/*
 * Declares subscribe and unsubscribe for a LocalDataType, plus a suspending read that returns a
 * LocalDataReadResponse for a LocalDataReadRequest.
 */
package com.dravatro.aktivocore.wrappers

import com.google.android.gms.fitness.data.LocalDataType
import com.google.android.gms.fitness.request.LocalDataReadRequest
import com.google.android.gms.fitness.result.LocalDataReadResponse

interface LocalRecordingClientWrapper {
    fun subscribe(localDataType: LocalDataType): Unit
    fun unsubscribe(localDataType: LocalDataType): Unit
    suspend fun readDataSuspend(localDataReadRequest: LocalDataReadRequest): LocalDataReadResponse
}
