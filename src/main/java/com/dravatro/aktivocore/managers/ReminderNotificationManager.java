/*
 * Gives callers one place to configure reminder notifications and to fetch reminders, and it
 * delegates every call to a ReminderNotificationController. The five setters pass channel id,
 * channel name, description, icon resource and title straight through. syncReminders returns the
 * controller's Single of reminders. The context is stored but no method here reads it.
 */
package com.dravatro.aktivocore.managers;

import android.content.Context;

import com.dravatro.aktivocore.controllers.ReminderNotificationController;
import com.dravatro.aktivocore.data.models.reminder.Reminder;

import io.reactivex.Single;

import java.util.ArrayList;

public class ReminderNotificationManager {
    private ReminderNotificationController reminderNotificationController;
    private Context context;

    /**
     * Builds the controller from the same context; the second constructor accepts a controller
     * supplied by the caller instead.
     */
    public ReminderNotificationManager(Context context) {
        this(
            context,
            new ReminderNotificationController(context)
        );
    }

    public ReminderNotificationManager(
        Context context,
        ReminderNotificationController reminderNotificationController
    ) {
        this.context = context;
        this.reminderNotificationController = reminderNotificationController;
    }

    /**
     * The setters keep no copy here, so each value lives only in the controller instance held by
     * this manager.
     */
    public void setReminderNotificationChannelId(String reminderNotificationChannelId) {
        reminderNotificationController.setReminderNotificationChannelId(reminderNotificationChannelId);
    }

    public void setReminderNotificationChannelName(String reminderNotificationChannelName) {
        reminderNotificationController.setReminderNotificationChannelName(reminderNotificationChannelName);
    }

    public void setReminderNotificationDescription(String reminderNotificationDescription) {
        reminderNotificationController.setReminderNotificationDescription(reminderNotificationDescription);
    }

    public void setReminderNotificationIcon(int resId) {
        reminderNotificationController.setReminderNotificationIcon(resId);
    }

    public void setReminderNotificationTitle(String reminderNotificationTitle) {
        reminderNotificationController.setReminderNotificationTitle(reminderNotificationTitle);
    }

    /**
     * Returns the controller's Single without subscribing, so no sync happens until a caller
     * subscribes.
     */
    public Single<ArrayList<Reminder>> syncReminders() {
        return reminderNotificationController.syncReminders();
    }
}
