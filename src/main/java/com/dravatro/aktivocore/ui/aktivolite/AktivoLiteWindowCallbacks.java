/*
 * Stateless bridge that lets static AktivoLiteWebActivity methods act as both a window insets
 * listener and an activity-result callback.
 */
package com.dravatro.aktivocore.ui.aktivolite;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Forwards window insets and an activity result to static handlers of {@link AktivoLiteWebActivity}.
 */
public final class AktivoLiteWindowCallbacks implements OnApplyWindowInsetsListener, ActivityResultCallback {
    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat insets) {
        // The handler's return value becomes the listener's result, so the handler decides which
        // insets remain for the view.
        return AktivoLiteWebActivity.onWindowInsetsApplied(v, insets);
    }

    @Override
    public void onActivityResult(final Object granted) {
        // The result is cast to Boolean, so this instance must only be registered for a contract
        // that yields a Boolean.
        AktivoLiteWebActivity.onTakePictureResult((Boolean) granted);
    }
}
