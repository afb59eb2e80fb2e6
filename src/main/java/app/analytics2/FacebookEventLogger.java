/*
 * Forwards a named event and its optional parameter Bundle to a logger object built from the
 * Context. An event is forwarded only when this process is sampled, the name starts with "gps" and
 * FeatureGate reports enabled, checked in that order.
 */
package app.analytics2;

import facebook.dialog.AppEventsConstants;
import facebook.dialog.FeatureGate;


import text.StringUtils;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.appevents.f;

public final class FacebookEventLogger {

    /**
     * Drawn once, when the class initializes, and fixed from then on; nextDouble falls in [0, 1),
     * so about one load in ten thousand is sampled.
     */
    public static final boolean isSampled = kotlin.random.Random.Default
                                                           .nextDouble()
                                             <=
                                             0.0001d;

    @NonNull
    public final f eventLogger;

    public FacebookEventLogger(@NonNull Context context) {
        eventLogger = new f(context);
    }

    public final void logEvent(@Nullable Bundle parameters,
                               @NonNull String eventName) {
        if (isSampled && StringUtils.startsWith(eventName, "gps", false)) {
            AppEventsConstants instance = AppEventsConstants.INSTANCE;
            if (FeatureGate.isEnabled()) {
                eventLogger.a.g(parameters, eventName);
            }
        }
    }
}
