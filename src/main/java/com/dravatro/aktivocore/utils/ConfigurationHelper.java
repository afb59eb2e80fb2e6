/*
 * Process-wide singleton that reads a JSON config file from assets and copies non-empty OAuth
 * client credentials into the config data held by ConfigUtils. It parses the oauth_client, config
 * and log_platform_config objects in that order, and a missing required key ends parsing with a
 * printed stack trace.
 */
package com.dravatro.aktivocore.utils;

import android.content.Context;

import com.dravatro.aktivocore.data.repositories.LocalRepository;
import com.dravatro.aktivocore.data.repositories.LocalRepositoryImpl;
import com.dravatro.aktivocore.utils.config.ConfigUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationHelper {
    /**
     * Created on the first getInstance call; the Context from that first call is kept for the life
     * of the process, and contexts passed later are ignored.
     */
    private static ConfigurationHelper mInstance;
    private final Context context;
    private final LocalRepository localRepository;
    private final ConfigUtils configUtils;

    private ConfigurationHelper(Context context){
        this.context = context;
        localRepository = new LocalRepositoryImpl(context);
        configUtils = new ConfigUtils(context);
    }

    public static ConfigurationHelper getInstance(Context context){
        if(mInstance == null)
            mInstance = new ConfigurationHelper(context);
        return mInstance;
    }


    public void loadConfigFileFromAssets() {

        // Get config parameters from the asset file
        String config_file_contents = FileUtils.loadConfigFileFromAsset(context);

        // A null result means no asset content was loaded, so nothing is changed.
        if(config_file_contents == null)
            return;

        JSONObject config_file_json = null;

        // Any JSONException skips the remaining steps, but values already set are kept. For
        // example, if oauth_client is valid and config lacks base_url_type, the credentials are
        // still applied.
        try {
            config_file_json = new JSONObject(config_file_contents);

            // Set client id and client secret in the configuration object
            JSONObject oauth_client = config_file_json.getJSONObject("oauth_client");
            if(oauth_client.has("client_id")) {
                String client_id = oauth_client.getString("client_id");
                // An empty client_id does not overwrite whatever ConfigUtils already holds; the
                // same rule applies to client_secret below.
                if(!client_id.isEmpty())
                    configUtils.getConfigData().getOauthClientConfigData().setClientId(client_id);

            }
            if(oauth_client.has("client_secret")) {
                String client_secret = oauth_client.getString("client_secret");
                if(!client_secret.isEmpty())
                    configUtils.getConfigData().getOauthClientConfigData().setClientSecret(client_secret);
            }

            // Get the rest of our main configuration
            JSONObject configJson = config_file_json.getJSONObject("config");

            // A missing or non-numeric base_url_type throws and aborts the rest of the parsing.
            int baseUrlType = configJson.getInt("base_url_type");

            // Get the app log platform configuration details
            JSONObject log_platform_config = config_file_json.getJSONObject("log_platform_config");
            // All three log-platform keys are required; a missing one throws and is caught below.
            final String base_url = log_platform_config.getString("base_url");
            final String api_key = log_platform_config.getString("api_key");
            final String index = log_platform_config.getString("index");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
