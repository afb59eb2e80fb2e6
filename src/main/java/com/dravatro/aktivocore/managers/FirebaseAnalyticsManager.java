/*
 * Records analytics parameters by passing each FirebaseAnalyticsParams object to a
 * FirebaseAnalyticsController created from the given context. Unlike the other managers, it keeps
 * no context and accepts no injected controller.
 */
package com.dravatro.aktivocore.managers;

import android.content.Context;

import com.dravatro.aktivocore.controllers.FirebaseAnalyticsController;
import com.dravatro.aktivocore.data.models.analytics.FirebaseAnalyticsParams;

public class FirebaseAnalyticsManager {

    private FirebaseAnalyticsController firebaseAnalyticsController;

    public FirebaseAnalyticsManager(Context context) {
        firebaseAnalyticsController = new FirebaseAnalyticsController(context);
    }

    public void saveParams(FirebaseAnalyticsParams firebaseAnalyticsParams) {
        firebaseAnalyticsController.saveParams(firebaseAnalyticsParams);
    }
}
