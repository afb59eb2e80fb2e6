package com.dravatro.aktivocore.utils;

import android.os.BatteryManager;

/**
 * Names for the battery values of an ACTION_BATTERY_CHANGED intent, as the sensor data records them.
 */
public final class DiscreteDataUtils {

    private DiscreteDataUtils() {
    }

    /** BatteryManager.EXTRA_STATUS value to its name; "unknown" for anything else (e.g. -1). */
    public static String getBatteryStatusString(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING: return "charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING: return "discharging";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING: return "not_charging";
            case BatteryManager.BATTERY_STATUS_FULL: return "full";
            default: return "unknown";
        }
    }

    /** BatteryManager.EXTRA_PLUGGED value to the power source; 0 is the battery itself. */
    public static String getPowerSourceString(int plugged) {
        switch (plugged) {
            case 0: return "battery";
            case BatteryManager.BATTERY_PLUGGED_AC: return "ac";
            case BatteryManager.BATTERY_PLUGGED_USB: return "usb";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS: return "wireless";
            default: return "unknown";
        }
    }
}
