package com.dravatro.aktivocore.data.models.motionsensors;

import android.content.Context;
import android.provider.Settings;

/**
 * The screen brightness setting (0 to 255), or -1 when it can't be read.
 */
public class ScreenBrightness {
    private final Context context;

    public ScreenBrightness(Context context) {
        this.context = context;
    }

    public float getBrightness() {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }
}
