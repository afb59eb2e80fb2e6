package com.dravatro.aktivocore.network

/**
 * Network settings of the SDK's HTTP clients.
 */
object Constants {
    object NetworkConstants {
        /** Seconds. */
        const val CONNECTION_TIMEOUT = 120
        const val WRITE_TIMEOUT = 120
    }
}
