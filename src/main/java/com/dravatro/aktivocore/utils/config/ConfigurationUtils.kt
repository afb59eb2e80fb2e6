/*
 * Parses the asset config JSON into ConfigData the same way as ConfigUtils.getConfigData, but from
 * a singleton with a static entry point, and with "log_platform_config" required. Only "api_key"
 * and "index" are read from that section, so logPlatformConfigData.baseUrl keeps its default. A
 * missing required object or key raises JSONException, which is printed, and the ConfigData filled
 * so far is returned.
 */
package com.dravatro.aktivocore.utils.config

import android.content.Context
import com.dravatro.aktivocore.data.models.config.ConfigData
import com.dravatro.aktivocore.utils.FileUtils
import org.json.JSONException
import org.json.JSONObject

internal object ConfigurationUtils {

    @JvmStatic
    fun getConfigData(context: Context): ConfigData {
        val configData = ConfigData()
        val configFileData = FileUtils.loadConfigFileFromAsset(context)
        if (configFileData == null || configFileData.isEmpty()) return configData
        try {
            val jsonObject = JSONObject(configFileData)
            if (jsonObject.has("config_version")) {
                configData.configVersion = jsonObject.getInt("config_version")
            }

            // There is no has() check here, so a file without "oauth_client" throws and skips the
            // api and log-platform sections.
            val oauthClient = jsonObject.getJSONObject("oauth_client")

            if (oauthClient.has("client_id")) {
                val clientId = oauthClient.getString("client_id")
                if (clientId.isNotEmpty()) configData.oauthClientConfigData.clientId = clientId
            }
            if (oauthClient.has("client_secret")) {
                val clientSecret = oauthClient.getString("client_secret")
                if (clientSecret.isNotEmpty()) configData.oauthClientConfigData.clientSecret = clientSecret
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

            // getJSONObject and getString throw when "log_platform_config", "api_key" or "index"
            // is absent. Both reads come before either assignment, so a missing "index" also
            // leaves apiKey unset, while the api_config values above survive.
            val logPlatformJson = jsonObject.getJSONObject("log_platform_config")
            val apiKey = logPlatformJson.getString("api_key")
            val index = logPlatformJson.getString("index")

            configData.logPlatformConfigData.index = index
            configData.logPlatformConfigData.apiKey = apiKey


            return configData

        } catch (e: JSONException) {
            e.printStackTrace()
            return configData
        }
    }
}
