/*
 * Builds a ConfigData from the JSON text returned by FileUtils.loadConfigFileFromAsset. It starts
 * from a default-constructed ConfigData and overwrites only the fields whose keys are present. The
 * "oauth_client", "api_config" and "log_platform_config" objects each fill the matching
 * sub-object. A JSONException ends parsing early, so the caller gets whatever was filled in before
 * the failing key instead of an exception.
 */
package com.dravatro.aktivocore.utils.config

import android.content.Context
import com.dravatro.aktivocore.data.models.config.ConfigData
import com.dravatro.aktivocore.utils.FileUtils
import org.json.JSONException
import org.json.JSONObject

public class ConfigUtils(private val context: Context) {
    fun getConfigData(): ConfigData {
        val configData = ConfigData()
        val configFileData = FileUtils.loadConfigFileFromAsset(context)
        // With no file or an empty one, every field keeps its constructor default.
        if (configFileData == null || configFileData.isEmpty()) return configData
        try {
            val jsonObject = JSONObject(configFileData)
            if(jsonObject.has("config_version")){
                // getInt throws for a non-numeric value, which goes to the catch with nothing set.
                configData.configVersion = jsonObject.getInt("config_version")
            }

            // This section is read without a has() check, so a file lacking "oauth_client" throws
            // here and returns with at most configVersion set.
            val oauthClient = jsonObject.getJSONObject("oauth_client")

            if (oauthClient.has("client_id")) {
                val clientId = oauthClient.getString("client_id")
                // An empty client_id or client_secret leaves the default in place. The api_config
                // and log_platform_config strings below are copied even when empty.
                if(clientId.isNotEmpty()) configData.oauthClientConfigData.clientId = clientId
            }
            if (oauthClient.has("client_secret")) {
                val clientSecret = oauthClient.getString("client_secret")
                if(clientSecret.isNotEmpty()) configData.oauthClientConfigData.clientSecret = clientSecret
            }

            if (jsonObject.has("api_config")) {
                val apiConfigJson = jsonObject.getJSONObject("api_config")

                if (apiConfigJson.has("base_url")) {
                    val baseUrl = apiConfigJson.getString("base_url")
                    configData.apiConfigData.baseUrl = baseUrl
                }

                if (apiConfigJson.has("accept_header_version")) {
                    val acceptHeader = apiConfigJson.getString("accept_header_version")
                    configData.apiConfigData.acceptHeader = acceptHeader
                }
            }

            if (jsonObject.has("log_platform_config")) {
                val logPlatformJson = jsonObject.getJSONObject("log_platform_config")
                if (logPlatformJson.has("base_url")) {
                    val baseUrl = logPlatformJson.getString("base_url")
                    configData.logPlatformConfigData.baseUrl = baseUrl
                }
                if (logPlatformJson.has("api_key")) {
                    val apiKey = logPlatformJson.getString("api_key")
                    configData.logPlatformConfigData.apiKey = apiKey
                }
                if (logPlatformJson.has("index")) {
                    val index = logPlatformJson.getString("index")
                    configData.logPlatformConfigData.index = index
                }
            }

            return configData

        } catch (e: JSONException) {
            // The error is only printed, and the partly filled configData is still returned.
            e.printStackTrace()
            return configData
        }

    }
}
