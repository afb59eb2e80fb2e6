/*
 * Declares error, info and verbose logging calls for one message or many; a null app name, version
 * or environment lets the implementation pick defaults.
 */
package com.dravatro.aktivocore.managers

interface AktivoLogger {

    fun logE(tag: String, messages: List<String>, appName: String? = null, appVersion: String? = null, environment: String? = null)

    fun logI(tag: String, messages: List<String>, appName: String? = null, appVersion: String? = null, environment: String? = null)

    fun logE(tag: String, message: String, appName: String? = null, appVersion: String? = null, environment: String? = null)

    fun logI(tag: String, message: String, appName: String? = null, appVersion: String? = null, environment: String? = null)

    /**
     * Short form that always uses default metadata.
     */
    fun logE(tag: String, message: String)

    /**
     * Verbose line with default app metadata.
     */
    fun logV(tag: String, message: String)
}
