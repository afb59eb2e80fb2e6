/*
 * Keeps an ELK API key and base URL as strings through the inherited preferences helper, which is
 * opened under the name "com.dravatro", and clear delegates to the inherited clearAll.
 */
package com.dravatro.aktivoelk.data.repositories;

import android.content.Context;

import com.dravatro.aktivoelk.data.local.ElkSharedPreferences;
import com.dravatro.aktivoelk.utils.constants.SharedPreferencesConstants;

public class LocalRepository extends ElkSharedPreferences implements SharedPreferencesConstants {
    public LocalRepository(Context context) {
        super(context, "com.dravatro");
    }

    public void clear() {
        clearAll();
    }

    /**
     * Passes an empty string as the fallback value for a missing key.
     */
    public String getElkApiKey() {
        return getString("ELK_API_KEY", "");
    }

    public String getElkBaseUrl() {
        return getString("ELK_BASE_URL", "");
    }

    /**
     * Writes under the same key that getElkApiKey reads, so the two key strings must stay
     * identical.
     */
    public void setElkApiKey(String elkApiKey) {
        putString("ELK_API_KEY", elkApiKey);
    }

    /**
     * Stored under the same "com.dravatro" preferences as the API key.
     */
    public void setElkBaseUrl(String elkBaseUrl) {
        putString("ELK_BASE_URL", elkBaseUrl);
    }
}
