package com.dravatro.aktivocore.controllers.personalize

import android.content.Context
import android.content.pm.PackageManager
import com.dravatro.aktivocore.controllers.BaseController
import com.dravatro.aktivocore.data.mappings.ConfigMappingUtils
import com.dravatro.aktivocore.data.repositories.BaseApiRepositoryImpl
import com.dravatro.aktivocore.network.ApiEnum
import com.dravatro.aktivocore.network.ErrorData
import com.dravatro.aktivocore.network.ErrorEnum
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.utils.Utilities
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class PersonalizeController(
    private val context: Context
) : BaseController(context) {

    /**
     * 24 hours is 86,400,000 ms, the age past which a stored model is refetched.
     */
    private val PERSONALIZE_DATA_STALE_THRESHOLD_MS = java.util.concurrent.TimeUnit.HOURS.toMillis(24)

    private val baseApiRepositoryImpl = BaseApiRepositoryImpl(context)
    private val configMappingUtils = ConfigMappingUtils()
    private val TAG = "PersonalizeController"

    /**
     * Data class to hold a model and its last updated timestamp.
     * @param model The stored model data.
     * @param updatedLocalAt The timestamp when the model was last updated locally.
     */
    data class ModelInfo(val model: Any, val updatedLocalAt: Long?)

    private suspend fun fetchStaleModelsFromServer(
        staleRequests: List<PersonalizationRequest>,
    ): ResultData<FetchSuccessData> { // Errors are returned, not thrown.
        /**
         * The request body holds only the stale or missing codes, not every requested code.
         */
        val requestBody = getPersonalizeJsonObject(staleRequests)
        return when (val apiResult =
            baseApiRepositoryImpl.getPersonalizeData(codeJson = requestBody)) {
            is ResultData.Success -> {
                val api_response = apiResult.data
                val personalizeSchema = api_response.data
                // A success response with a null data field is turned into a server error instead
                // of an empty result.
                if (personalizeSchema == null) {
                    return ResultData.Error(
                        ErrorData(
                            errorEnum = ErrorEnum.SERVER_ERROR,
                            throwable = Throwable("Empty response from server"),
                            message = "Empty response from server",
                            apiEnum = ApiEnum.PERSONALIZE_API
                        )
                    )
                }
                // This is null when the response has no feedback section, and the caller then
                // skips the user id comparison.
                val feedbackUserId = personalizeSchema.feedbackDataSchema?.getMemberId()
                val personalizations = personalizeSchema.personalizations
                val personalizationsMap = configMappingUtils.mapPersonalizations(personalizations)

                // Builds the models map for the requested codes from the fetched personalizations.
                val finalModelsMap = configMappingUtils.getPersonalizationsMapFromPersonalizations(
                    staleRequests,
                    personalizationsMap
                )
                ResultData.Success(FetchSuccessData(finalModelsMap, feedbackUserId))
            }

            is ResultData.Error -> {
                // The repository's error is passed on unchanged, and nothing is thrown to the
                // caller.
                ResultData.Error(apiResult.errorData)
            }
        }
    }

    /**
     * Retrieves the client application's version name.
     *
     * This function interacts with the `PackageManager` to get information about the
     * application's package, specifically its version name. The package name is
     * then stored in the local repository.
     *
     * @return The version name of the client application as a String. If the version name
     * cannot be retrieved (e.g., due to a `PackageManager.NameNotFoundException`),
     * an empty string is returned.
     */
    private fun getClientAppVersion(): String {
        var clientAppVersion: String = ""
        val packageManager = context.packageManager
        try {
            // Get the version name of the application.
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // versionName can be null, which is sent as an empty string.
            clientAppVersion = packageInfo.versionName ?: ""

            // Store the package name in the local repository.
            localRepository.setClientAppPackageName(context.packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            // Print the stack trace of the exception for debugging purposes.
            e.printStackTrace()
        }

        return clientAppVersion
    }

    private fun getModelInfoFromCode(
        personalizationsMap: Map<String, Any>,
        codeKey: String
    ): ModelInfo {
        val modelObject = personalizationsMap[codeKey]
        var updatedLocalAt: Long? = null

        if (modelObject is Map<*, *>) {
            // The timestamp may be stored as a number or as a numeric string. For example,
            // "1700000000000.0" parses as a double and is truncated to 1700000000000. Anything
            // else counts as no timestamp.
            updatedLocalAt = when (val timestamp = modelObject["updatedLocalAt"]) {
                is Number -> timestamp.toLong()
                is String -> timestamp.toDoubleOrNull()?.toLong()
                else -> null
            }
        }
        // A code missing from the map gets a placeholder model and a null timestamp, so
        // isDataStale treats it as stale.
        return ModelInfo(modelObject ?: Any(), updatedLocalAt)
    }

    private fun getPersonalizeJsonObject(
        requests: List<PersonalizationRequest>,
    ): JsonObject {
        val patchUserJSONObject = JsonObject()

        // Logic to get unique device ID from local repository or generate a new one
        val deviceId = if (localRepository.getDeviceId().isEmpty()) {
            // A device id is generated only when none is stored, then persisted so later requests
            // reuse the same id.
            Utilities.getUniqueDeviceId(context).also { newId ->
                patchUserJSONObject.addProperty("deviceId", newId)
                localRepository.putDeviceId(newId) // Store the newly generated ID
            }
        } else {
            localRepository.getDeviceId().also { existingId ->
                patchUserJSONObject.addProperty("deviceId", existingId)
            }
        }

        patchUserJSONObject.addProperty("deviceModel", android.os.Build.MODEL)
        // Set device manufacturer as both manufacturer and name
        patchUserJSONObject.addProperty("deviceManufacturer", android.os.Build.MANUFACTURER)
        patchUserJSONObject.addProperty("deviceOs", android.os.Build.VERSION.SDK_INT.toString())
        patchUserJSONObject.addProperty("deviceName", android.os.Build.MANUFACTURER)
        patchUserJSONObject.addProperty("deviceType", "Android")
        patchUserJSONObject.addProperty("sdkVersion", "8.2.2")
        patchUserJSONObject.addProperty("clientAppVersion", getClientAppVersion())
        patchUserJSONObject.addProperty("language", localRepository.getUserLanguage())

        // Build the 'codes' array from the input requests (code and version of each).
        val codesArray = JsonArray()
        // Requests keep their order. The set built by the caller already dropped duplicates that
        // share both code and version, but one code with two versions is sent twice.
        requests.forEach { request ->
            val codeObject = JsonObject()
            codeObject.addProperty("code", request.code)
            codeObject.addProperty("version", request.version)
            codesArray.add(codeObject)
        }

        val feedbackJsonObject = JsonObject()
        feedbackJsonObject.addProperty("memberId", true)

        val requestBodyJsonObject = JsonObject()
        requestBodyJsonObject.add("codes", codesArray)
        requestBodyJsonObject.add("patchUser", patchUserJSONObject)
        requestBodyJsonObject.add("feedback", feedbackJsonObject)

        return requestBodyJsonObject
    }


    private fun isDataStale(updatedLocalAt: Long?): Boolean {
        // If there is no timestamp, data is considered stale.
        if (updatedLocalAt == null) return true
        // Check if the time elapsed since the last update exceeds the defined threshold.
        return (System.currentTimeMillis() - updatedLocalAt) > PERSONALIZE_DATA_STALE_THRESHOLD_MS
    }

    private fun updateAndSavePersonalizationsMap(
        currentModels: Map<String, Any>,
        newModels: Map<String, Any>
    ): Map<String, Any> {
        // The merge works on a copy, so the caller's map is not mutated. Fetched entries overwrite
        // stored entries with the same code, and stored codes that were not fetched are kept.
        val modifiedMap = currentModels.toMutableMap()
        newModels.forEach { codeEntry -> modifiedMap[codeEntry.key] = codeEntry.value }
        // Always save the resulting map back to the repository.
        localRepository.putPersonalizationsMap(modifiedMap)
        return modifiedMap
    }

    /**
     * Fetches and stores personalization data, only updating the registry if requested
     * keys are missing or have expired.
     */
    suspend fun getPersonalizationMap(
        requests: List<PersonalizationRequest>
    ): ResultData<Map<String, Any>> {

        var personalizationsMap = localRepository.getPersonalizationsMap()


        // 1. Identify which requests are for data that is missing or stale.
        val staleOrMissingRequests = mutableSetOf<PersonalizationRequest>()

        // 2. Check freshness of the requests; androidFilter is always fetched.
        requests.forEach { request ->
            if (request.code == "androidFilter") {
                // androidFilter skips the freshness check and is fetched on every call where it is
                // requested.
                staleOrMissingRequests.add(request)
                return@forEach
            }
            val modelInfo = getModelInfoFromCode(personalizationsMap, request.code)
            val isRequestStale = isDataStale(updatedLocalAt = modelInfo.updatedLocalAt)
            if (isRequestStale) {
                staleOrMissingRequests.add(request)
            }
        }

        // Force inclusion of androidFilter when all requested data is fresh.
        if (requests.isNotEmpty() && staleOrMissingRequests.isEmpty()) {
            // androidFilter is added here only when every requested code is fresh, so a request is
            // still sent. It is not in requests, so step 4 leaves it out of the result, though it
            // is still merged into the stored map.
            val existingAndroidFilter = personalizationsMap["androidFilter"]

            // Extract version safely, default to "1.0.3" if not found
            val currentVersion = (existingAndroidFilter as? Map<*, *>)?.get("version") as? String
                ?: "1.0.3"

            val filterRequest = PersonalizationRequest("androidFilter", currentVersion)
            staleOrMissingRequests.add(filterRequest)
        }

        // 3. Fetch from server only if there are stale or missing keys.
        if (staleOrMissingRequests.isNotEmpty()) {
            // We use a 'when' expression to handle the two possible outcomes of the fetch.
            // This is the most idiomatic way to discriminate between instances of a sealed class.
            when (val result = fetchStaleModelsFromServer(staleOrMissingRequests.toList())) {
                is ResultData.Success -> {
                    // The fetch was successful.
                    val fetchData = result.data

                    // Perform the feedback checks only on a successful fetch.
                    val localUserId = localRepository.getUserId()
                    // A non-null member id that differs from the local user id fails the whole
                    // call before anything is saved, so the fetched models are dropped. A null id
                    // skips this check.
                    if (fetchData.feedbackUserId != null && fetchData.feedbackUserId != localUserId) {
                        val errorData = ErrorData(
                            errorEnum = ErrorEnum.AUTHENTICATION_ERROR,
                            throwable = Throwable("User ID mismatch"),
                            message = "User ID mismatch. Authorization failed.",
                            apiEnum = ApiEnum.PERSONALIZE_API
                        )
                        return ResultData.Error(errorData)
                    }

                    // If data exists, update and save the registry.
                    if (fetchData.models.isNotEmpty()) {
                        // The merged map is reassigned here so the filtering in step 4 sees the
                        // new models. If the server returns no models, the stored map is neither
                        // changed nor rewritten.
                        personalizationsMap = updateAndSavePersonalizationsMap(
                            personalizationsMap,
                            fetchData.models
                        )
                    }
                }

                is ResultData.Error -> {
                    // The fetch failed. Immediately return the error.
                    return ResultData.Error(result.errorData)
                }
            }
        }

        // 4. Filter the final, complete map and return it.
        // This part only runs if no fetch was needed or the fetch was successful.
        val filteredMap = requests
            .mapNotNull { request ->
                personalizationsMap[request.code]?.let { value -> request.code to value }
            }
            .toMap()

        // Return a successful result with the final map.
        return ResultData.Success(filteredMap)
    }


}
