/*
 * Parses JSON into a given class and writes any value as JSON with a fresh Gson per call, writing
 * null as "{}".
 */
package com.dravatro.aktivocore.utils.extensions

import com.google.gson.Gson

internal inline fun <reified T> String.fromJsonToObject(expectedObject: Class<T>): T {
    return Gson().fromJson(this, expectedObject)
}

internal fun Any?.toJson(): String {
    return if (this != null) {
        Gson().toJson(this)
    } else
        "{}"

}
