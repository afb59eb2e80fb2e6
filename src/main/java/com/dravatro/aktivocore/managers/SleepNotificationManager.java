/*
 * Configures sleep notifications by forwarding channel id, channel name, description, icon
 * resource id and title to a SleepNotificationController, with no value kept or checked here. The
 * one-argument constructor builds the controller from the context, and the context field itself is
 * stored but not read.
 */
package com.dravatro.aktivocore.managers;

import android.content.Context;

import com.dravatro.aktivocore.controllers.SleepNotificationController;

public class SleepNotificationManager {
    private SleepNotificationController sleepNotificationController;
    private Context context;

    /**
     * Both constructors end with the same two fields set; the longer one lets a caller supply the
     * controller.
     */
    public SleepNotificationManager(Context context) {
        this(
            context,
            new SleepNotificationController(context)
        );
    }

    public SleepNotificationManager(
        Context context,
        SleepNotificationController sleepNotificationController
    ) {
        this.context = context;
        this.sleepNotificationController = sleepNotificationController;
    }

    public void setSleepNotificationChannelId(String sleepNotificationChannelId) {
        sleepNotificationController.setSleepNotificationChannelId(sleepNotificationChannelId);
    }

    public void setSleepNotificationChannelName(String sleepNotificationChannelName) {
        sleepNotificationController.setSleepNotificationChannelName(sleepNotificationChannelName);
    }

    public void setSleepNotificationDescription(String sleepNotificationDescription) {
        sleepNotificationController.setSleepNotificationDescription(sleepNotificationDescription);
    }

    /**
     * Takes an int resource id and passes it on without checking that the resource exists.
     */
    public void setSleepNotificationIcon(int resId) {
        sleepNotificationController.setSleepNotificationIcon(resId);
    }

    public void setSleepNotificationTitle(String sleepNotificationTitle) {
        sleepNotificationController.setSleepNotificationTitle(sleepNotificationTitle);
    }
}
