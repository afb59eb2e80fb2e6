/*
 * Handles a battery broadcast by reading its status, plug source and charge level extras and
 * turning status and plug source into text through DiscreteDataUtils; any exception is swallowed,
 * so a malformed intent never escapes onReceive.
 */
package com.dravatro.aktivocore.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.dravatro.aktivocore.utils.DiscreteDataUtils;

public class BatteryStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent batteryBroadCastIntent) {
        try {
            // Each extra falls back to -1 when the intent lacks it, and that same sentinel is then
            // handed to the string mappers.
            int status = batteryBroadCastIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            int level = batteryBroadCastIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            int batteryLevel = batteryBroadCastIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

            String batteryStatus = DiscreteDataUtils.getBatteryStatusString(status);
            String powerSource = DiscreteDataUtils.getPowerSourceString(level);
        }catch (Exception ignored){
        }
    }
}
