/*
 * Static casting and Bundle-reading helpers with no state of their own.
 */
package app.home2;

import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;

import com.galvara.core.model.notification.Notification;

public abstract class NotificationHelper {
    /**
     * Throws ClassCastException when o is not such a listener.
     */
    public static AccessibilityManager.AccessibilityServicesStateChangeListener asServicesStateChangeListener(Object o) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) o;
    }

    public static Object getNotificationPayload(Bundle bundle) {
        // Returns null when the key is absent or holds another type.
        return bundle.getParcelable("notification-payload", Notification.class);
    }
}
