/*
 * Decides whether the app holds enough permission to track activity. It accepts either the full
 * Google Fit scope, through the deprecated check on GoogleApiWrapper, or the activity recognition
 * grant.
 */
package com.dravatro.aktivocore.wrappers;

import android.content.Context;
import android.os.Build;

public class PermissionsCheckWrapper {

    public static final String TAG = "AllPermissionCheck";

    private final Context context;
    private final GoogleApiWrapper googleApiWrapper;


    public PermissionsCheckWrapper(Context context) {
        this(context, new GoogleApiWrapper(context));
    }

    public PermissionsCheckWrapper(Context context, GoogleApiWrapper googleApiWrapper) {
        this.context = context;
        this.googleApiWrapper = googleApiWrapper;
    }

    public boolean hasPermissionsGranted() {

        // Either condition is enough. Example: on API 28 with Google Fit not granted, the result
        // is still true, because hasActivityRecognitionGranted returns true below Q.
        return googleApiWrapper.isGoogleFitPermissionGranted() || hasActivityRecognitionGranted();
    }

    public boolean hasActivityRecognitionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return googleApiWrapper.isActivityRecognitionPermissionGranted(context);
        }
        // ACTIVITY_RECOGNITION is a runtime permission only from Q, so older versions count as
        // granted.
        return true;
    }

}
