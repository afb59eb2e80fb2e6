/*
 * Defines a suspending hook that processes a notification's JSON payload together with its id,
 * flag and timestamp.
 */
package notification;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import android.content.Context;

import org.json.JSONObject;

public interface NotificationProcessor {
    Object processNotificationData(Context context, int id, JSONObject payload, boolean flag, long timestamp, Continuation<? super Unit> continuation);
}
