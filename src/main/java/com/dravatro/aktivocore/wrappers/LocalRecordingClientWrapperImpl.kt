/*
 * Wraps the fitness library's local recording client so reads can be awaited from coroutines and
 * subscription outcomes are stored in LocalRepository. readDataSuspend suspends until the read
 * task reports success or failure. subscribe and unsubscribe return at once, and the repository
 * flag is written later from the task listeners.
 */
package com.dravatro.aktivocore.wrappers

import android.content.Context
import com.dravatro.aktivocore.data.repositories.LocalRepository
import com.google.android.gms.fitness.FitnessLocal
import com.google.android.gms.fitness.LocalRecordingClient
import com.google.android.gms.fitness.data.LocalDataType
import com.google.android.gms.fitness.request.LocalDataReadRequest
import com.google.android.gms.fitness.result.LocalDataReadResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class LocalRecordingClientWrapperImpl(
    val context: Context,
    val localRepository: LocalRepository
) : LocalRecordingClientWrapper {

    private val localRecordingClient: LocalRecordingClient =
        FitnessLocal.getLocalRecordingClient(context)

    override suspend fun readDataSuspend(localDataReadRequest: LocalDataReadRequest): LocalDataReadResponse {
        return suspendCancellableCoroutine {
            localRecordingClient.readData(localDataReadRequest)
                .addOnSuccessListener { response ->
                    if (it.isActive)
                        it.resume(response)
                }.addOnFailureListener { exception ->
                    if (it.isActive)
                        it.resumeWithException(exception)
                }
        }
    }

    override fun subscribe(localDataType: LocalDataType) {
        localRecordingClient.subscribe(localDataType)
            .addOnSuccessListener {
                // The steps flag is written whatever localDataType was passed.
                localRepository.setSubscribedToDeviceSteps(true)
            }
            .addOnFailureListener {
                localRepository.setSubscribedToDeviceSteps(false)
            }
    }

    override fun unsubscribe(localDataType: LocalDataType) {
        localRecordingClient.unsubscribe(localDataType)
            .addOnSuccessListener {
                localRepository.setSubscribedToDeviceSteps(false)
            }
            .addOnFailureListener {
                // A failed unsubscribe leaves the flag true, treating the earlier subscription as
                // still in effect.
                localRepository.setSubscribedToDeviceSteps(true)
            }
    }
}
