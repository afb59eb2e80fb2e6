/*
 * Provides one ActivityResultCallback class that routes a result to one of six static
 * AktivoLiteWebActivity handlers, passing the activity along. The handler is chosen by the mode
 * fixed at construction, so that mode must match the contract whose result arrives.
 */
package com.dravatro.aktivocore.ui.aktivolite;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultDispatcher implements ActivityResultCallback {

    public final int mode;
    public final AktivoLiteWebActivity activity;

    public ActivityResultDispatcher(final AktivoLiteWebActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(final Object result) {
        // Mode 0 and the default path expect a Uri, and modes 1 to 4 expect an ActivityResult; a
        // mismatched contract fails with ClassCastException. Any mode outside 0 to 4, such as 5,
        // reaches onCreateFileResult.
        switch (mode) {
            case 0:
                AktivoLiteWebActivity.onPhotoPicked(activity, (Uri) result);
                break;
            case 1:
                AktivoLiteWebActivity.onLegacyPickerResult(activity, (ActivityResult) result);
                break;
            case 2:
                AktivoLiteWebActivity.onCameraResult(activity, (ActivityResult) result);
                break;
            case 3:
                AktivoLiteWebActivity.onMindDisclaimerResult(activity, (ActivityResult) result);
                break;
            case 4:
                AktivoLiteWebActivity.onNativeActivityResult(activity, (ActivityResult) result);
                break;
            default:
                AktivoLiteWebActivity.onCreateFileResult(activity, (Uri) result);
                break;
        }
    }
}
