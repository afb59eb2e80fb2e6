package com.dravatro.aktivocore.factories

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * This load gson Object from class GsonFactory using getGson() method
 * Call this method to get an instance of Gson without starting a Gson builder instance
 *
 * It also checks if the string is json or not
 */
class GsonFactory {

    companion object {

        /**
         * Lazy, unsynchronized initialisation: concurrent first calls may each build an equally
         * configured instance.
         */
        private var gsonInstance: Gson? = null
        private var gsonWithComplexMapKeySerializationEnabledInstance: Gson? = null

        val gson: Gson
            get() {
                if (gsonInstance == null) {
                    gsonInstance = GsonBuilder().create()
                }
                return gsonInstance!!
            }

        val gsonWithComplexMapKeySerializationEnabled: Gson
            get() {
                // Gson is lenient to make it accept mal-formed json also
                if (gsonWithComplexMapKeySerializationEnabledInstance == null) {
                    // Maps with complex keys are written as arrays of key-value entries instead of
                    // using toString keys.
                    gsonWithComplexMapKeySerializationEnabledInstance = GsonBuilder()
                            .enableComplexMapKeySerialization()
                            .setLenient()
                            .create()
                }
                return gsonWithComplexMapKeySerializationEnabledInstance!!
            }

        /**
         * Accepts a JSON object or array; a bare value such as 42 or malformed text returns false.
         */
        fun isValidJson(json: String?): Boolean {
            try {
                JSONObject(json)
            } catch (e: JSONException) {
                try {
                    JSONArray(json)
                } catch (e1: JSONException) {
                    return false
                }
            }

            return true
        }
    }
}
