/*
 * Sends a personalization request to the API repository and stores the mapped personalizations as
 * a JSON string in the local repository. The request holds device details and a fixed list of
 * feature codes, each with a version. getPersonalizeJsonObject builds the body. The first time it
 * runs without a stored device id, it creates a random id and saves it, so later requests reuse
 * it. callPersonalizeAPI runs the request on appSchedulerProvider.io() and completes only after
 * the result has been written locally.
 */
package com.dravatro.aktivocore.controllers

import android.content.Context
import android.os.Build
import com.dravatro.aktivocore.data.mappings.ConfigMappingUtils
import com.dravatro.aktivocore.data.repositories.AktivoApiRepository
import com.dravatro.aktivocore.utils.AppSchedulerProvider
import com.dravatro.aktivocore.utils.GsonFactory
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Completable
import java.util.UUID

class SyncConfigController(context: Context) : BaseController(context) {
    private val aktivoApiRepository = AktivoApiRepository(context)

    private val appSchedulerProvider = AppSchedulerProvider()

    private val configMappingUtils = ConfigMappingUtils()


    private fun getPersonalizeJsonObject(): JsonObject {
        val deviceDetailsJsonObject = JsonObject()
        // An empty stored id means none has been created yet. The new UUID is saved right away so
        // the next request sends the same id instead of a fresh one.
        if (localRepository.getDeviceId().isEmpty()) {
            val uuID = UUID.randomUUID().toString()
            deviceDetailsJsonObject.addProperty("deviceId", uuID)
            localRepository.putDeviceId(uuID)
        } else {
            deviceDetailsJsonObject.addProperty("deviceId", localRepository.getDeviceId())
        }
        deviceDetailsJsonObject.addProperty("deviceModel", Build.MODEL)
        deviceDetailsJsonObject.addProperty("deviceManufacturer", Build.MANUFACTURER)
        // deviceOs carries the numeric API level as a string, for example "33", not a release
        // name.
        deviceDetailsJsonObject.addProperty("deviceOs", Build.VERSION.SDK_INT.toString())
        deviceDetailsJsonObject.addProperty("deviceName", Build.MANUFACTURER)
        deviceDetailsJsonObject.addProperty("deviceType", "Android")
        deviceDetailsJsonObject.addProperty("sdkVersion", "8.2.2")
        deviceDetailsJsonObject.addProperty("clientAppVersion", localRepository.getClientAppPackageName())
        deviceDetailsJsonObject.addProperty("language", localRepository.getUserLanguage())

        val androidFilterJsonObject = JsonObject().apply {
            addProperty("code","androidFilter")
            addProperty("version","1.0.3")
        }
        val aktivoLiteJsonObject = JsonObject().apply {
            addProperty("code","aktivoLite")
            addProperty("version","1.0.0")
        }
        val trackerConfigJsonObject = JsonObject().apply {
            addProperty("code","trackerConfig")
            addProperty("version","1.0.0")
        }
        val goodBiomeJsonObject = JsonObject().apply {
            addProperty("code","goodBiome")
            addProperty("version","1.0.0")
        }
        val chatBotJsonObject = JsonObject().apply {
            addProperty("code","chatBot")
            addProperty("version","1.0.0")
        }
        val controlGroupFilterJsonObject = JsonObject().apply {
            addProperty("code","controlGroupFilter")
            addProperty("version","1.0.0")
        }
        val privacyPolicyV2JsonObject = JsonObject().apply {
            addProperty("code","privacyPolicyV2")
            addProperty("version","1.0.0")
        }

        val codesJsonArray = JsonArray().apply {
            add(androidFilterJsonObject)
            add(aktivoLiteJsonObject)
            add(trackerConfigJsonObject)
            add(goodBiomeJsonObject)
            add(chatBotJsonObject)
            add(controlGroupFilterJsonObject)
            add(privacyPolicyV2JsonObject)
        }

        // Resulting body shape: {"codes": [{"code": ..., "version": ...}, ...], "patchUser":
        // {device details}}, with codes in the order they were added above.
        return JsonObject().apply {
            add("codes", codesJsonArray)
            add("patchUser", deviceDetailsJsonObject)
        }
    }


    /**
     * The request body is built eagerly, because getPersonalizeJsonObject() is evaluated as an
     * argument, so a new device id may be stored even if the Completable is never subscribed. The
     * network call itself waits for subscription.
     */
    fun callPersonalizeAPI(): Completable =
        aktivoApiRepository.personalize(getPersonalizeJsonObject())
            .subscribeOn(appSchedulerProvider.io())
            .observeOn(appSchedulerProvider.io())
            .map { data -> data }
            .flatMapCompletable { data ->
                Completable.create { emitter ->
                    when (!emitter.isDisposed) {
                        // If the subscriber has already disposed, nothing is mapped or stored and
                        // the Completable never signals. An exception thrown while mapping or
                        // storing is delivered to onError by Completable.create.
                        true -> {
                            val finalPersonalizeList =
                                configMappingUtils.mapPersonalizations(data.personalizations)
                            val personalizationsString =
                                GsonFactory.getGson().toJson(finalPersonalizeList)
                            // The value is written before onComplete, so a subscriber reacting to
                            // completion can already read the new personalizations from the local
                            // repository.
                            localRepository.putPersonalizations(personalizationsString)
                            emitter.onComplete()
                        }
                        else -> Unit
                    }
                }
            }
}
