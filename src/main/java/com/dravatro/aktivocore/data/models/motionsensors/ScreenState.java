package com.dravatro.aktivocore.data.models.motionsensors;

import android.content.Context;
import android.os.PowerManager;

/**
 * Whether the screen is on ("on" / "off", or "unknown" without a PowerManager).
 */
public class ScreenState {
    private final Context context;

    public ScreenState(Context context) {
        this.context = context;
    }

    public String getScreenState() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return "unknown";
        }
        return powerManager.isInteractive() ? "on" : "off";
    }
}
