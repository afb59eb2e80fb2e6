package com.dravatro.aktivocore.ui.aktivolite;

import android.webkit.ValueCallback;

import org.json.JSONObject;

/**
 * evaluateJavascript callback that passes the captured {@link JSONObject} and two strings
 * along with the result to the activity.
 */
public final class JsonResultCallback implements ValueCallback {

    public final String keyName;
    public final String valueName;
    public final JSONObject json;

    public JsonResultCallback(final JSONObject json, final String keyName, final String valueName) {
        this.keyName = keyName;
        this.valueName = valueName;
        this.json = json;
    }

    @Override
    public void onReceiveValue(final Object result) {
        // evaluateJavascript delivers the script's value as JSON text. A string result therefore
        // arrives quoted, and undefined arrives as "null".
        AktivoLiteWebActivity.onChatBotResponseSent(keyName, valueName, json, (String) result);
    }
}
