/*
 * Reads the bundled JSON config text through FileUtils and copies known keys into a fresh
 * ConfigData, one section at a time: config_version at the root, then oauth_client, api_config and
 * log_platform_config. Each field is assigned as soon as it is read, so a JSONException partway
 * through still returns the object, holding the values read so far and defaults for the rest.
 */
package com.dravatro.aktivoelk.utils.config

import android.content.Context
import com.dravatro.aktivoelk.data.models.config.ConfigData
import com.dravatro.aktivoelk.utils.FileUtils
import org.json.JSONException
import org.json.JSONObject

object ConfigUtils {
    /**
     * Builds [ConfigData] from the config file in the assets. Values missing from the file,
     * or a file that cannot be parsed, leave the defaults in place.
     */
    @JvmStatic
    fun getConfigData(context: Context): ConfigData {
        // Starts from the ConfigData defaults, and every return path hands back this same object,
        // whether parsing succeeded or not.
        val configData = ConfigData()
        val configJsonString = FileUtils.loadConfigFileFromAsset(context)
        if (configJsonString == null || configJsonString.isEmpty()) {
            return configData
        }
        try {
            // Malformed text makes the JSONObject constructor throw JSONException, which the catch
            // below turns into an all-default result.
            val rootObject = JSONObject(configJsonString)

            if (rootObject.has("config_version")) {
                // getInt accepts a number or a numeric string, so "3" gives 3; any other value
                // throws, and no later section is read.
                configData.configVersion = rootObject.getInt("config_version")
            }

            // Unlike the other sections, oauth_client has no has() check, so a file without it
            // throws here and api_config and log_platform_config are then never read, even if they
            // are present.
            val oauthClientObject = rootObject.getJSONObject("oauth_client")
            if (oauthClientObject.has("client_id")) {
                val clientId = oauthClientObject.getString("client_id")
                // An empty client_id or client_secret is skipped and the default is kept, whereas
                // base_url, accept_header_version, api_key and index below are copied even when
                // they are empty strings.
                if (clientId.isNotEmpty()) {
                    configData.oauthClientConfigData.clientId = clientId
                }
            }
            if (oauthClientObject.has("client_secret")) {
                val clientSecret = oauthClientObject.getString("client_secret")
                if (clientSecret.isNotEmpty()) {
                    configData.oauthClientConfigData.clientSecret = clientSecret
                }
            }

            if (rootObject.has("api_config")) {
                val apiConfigObject = rootObject.getJSONObject("api_config")
                if (apiConfigObject.has("base_url")) {
                    val baseUrl = apiConfigObject.getString("base_url")
                    configData.apiConfigData.baseUrl = baseUrl
                }
                if (apiConfigObject.has("accept_header_version")) {
                    val acceptHeaderVersion = apiConfigObject.getString("accept_header_version")
                    configData.apiConfigData.acceptHeader = acceptHeaderVersion
                }
            }

            if (rootObject.has("log_platform_config")) {
                val logPlatformConfigObject = rootObject.getJSONObject("log_platform_config")
                if (logPlatformConfigObject.has("base_url")) {
                    val baseUrl = logPlatformConfigObject.getString("base_url")
                    configData.logPlatformConfigData.baseUrl = baseUrl
                }
                if (logPlatformConfigObject.has("api_key")) {
                    val apiKey = logPlatformConfigObject.getString("api_key")
                    configData.logPlatformConfigData.apiKey = apiKey
                }
                if (logPlatformConfigObject.has("index")) {
                    val index = logPlatformConfigObject.getString("index")
                    configData.logPlatformConfigData.index = index
                }
            }

        } catch (e: JSONException) {
            // Only JSONException is caught; it is printed, and the partly filled object is still
            // returned.
            e.printStackTrace()
        }

        return configData
    }

}
