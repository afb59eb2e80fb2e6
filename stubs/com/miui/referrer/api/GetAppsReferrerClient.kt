// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer), which no registry here
// serves and which the AppsFlyer SDK calls for install attribution. No GetApps store is on this machine: a
// connection is refused as unavailable, as the library reports it on a device without the store.
package com.miui.referrer.api

import android.content.Context

/** The store's answer to [GetAppsReferrerClient.startConnection]. */
interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

/** An install referrer as the store records it (only a connected client hands one out). */
class GetAppsReferrerDetails(
    val installReferrer: String,
    val installVersion: String,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
)

class GetAppsReferrerClient private constructor(private val context: Context) {

    private var ready = false

    class Builder(private val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient(context)
    }

    /** The store is not installed here: the listener hears SERVICE_UNAVAILABLE and the client stays not ready. */
    fun startConnection(listener: GetAppsReferrerStateListener) {
        ready = false
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun isReady(): Boolean = ready

    fun getInstallReferrer(): GetAppsReferrerDetails =
        throw IllegalStateException("Not connected to the GetApps store (package ${context.packageName})")

    fun endConnection() {
        ready = false
    }

    companion object {
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
