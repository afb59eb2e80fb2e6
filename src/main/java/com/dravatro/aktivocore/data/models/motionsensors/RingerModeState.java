/*
 * Maps AudioManager's ringer mode to a lowercase string; the Context is passed in on each call
 * rather than kept.
 */
package com.dravatro.aktivocore.data.models.motionsensors;

import android.content.Context;
import android.media.AudioManager;

/**
 * The ringer mode: "normal", "vibrate", "silent" or "unknown".
 */
public class RingerModeState {

    public String getRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return "unknown";
        }
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL: return "normal";
            case AudioManager.RINGER_MODE_VIBRATE: return "vibrate";
            case AudioManager.RINGER_MODE_SILENT: return "silent";
            // Any mode code other than the three named constants also gives "unknown", the same
            // result as a missing service.
            default: return "unknown";
        }
    }
}
