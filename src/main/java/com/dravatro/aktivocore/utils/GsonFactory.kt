package com.dravatro.aktivocore.utils

import com.google.gson.Gson

/**
 * Static access to the shared Gson instances built by [com.dravatro.aktivocore.factories.GsonFactory].
 */
object GsonFactory {
    @JvmStatic
    fun getGson(): Gson = com.dravatro.aktivocore.factories.GsonFactory.gson

    @JvmStatic
    fun getGsonWithComplexMapKeySerializationEnabled(): Gson =
        com.dravatro.aktivocore.factories.GsonFactory.gsonWithComplexMapKeySerializationEnabled
}
