package com.dravatro.aktivocore.ui.aktivolite;

import android.webkit.ValueCallback;

import com.dravatro.aktivocore.utils.MediaPickerUtil;
import com.dravatro.aktivocore.utils.PermissionUtils;
import com.onesignal.inAppMessages.internal.display.impl.l;

/**
 * {@link ValueCallback} keyed by an {@code int mode} plus a single captured reference.
 *
 * <ul>
 *   <li>mode 0 — {@link AktivoLiteWebActivity#onPwaDirectResponseSent}</li>
 *   <li>mode 1 — {@link JSBridge#ignoreResponse}</li>
 *   <li>mode 2 — {@link MediaPickerUtil#ignoreEvaluationResult}</li>
 *   <li>mode 3 — {@link PermissionUtils#handleJsResult}</li>
 *   <li>otherwise — {@code l.a(target, result)} (OneSignal in-app)</li>
 * </ul>
 */
public final class StringResultDispatcher implements ValueCallback {

    public final int mode;
    /**
     * This must be a String for modes 0 to 3 and an l for any other mode. A wrong type throws
     * ClassCastException only when the callback fires.
     */
    public final Object target;

    public StringResultDispatcher(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onReceiveValue(final Object result) {
        // Unknown modes are not rejected. Any value above 3 or below 0 falls through to l.a with
        // the cast target.
        switch (mode) {
            case 0:
                AktivoLiteWebActivity.onPwaDirectResponseSent((String) target, (String) result);
                break;
            case 1:
                JSBridge.ignoreResponse((String) target, (String) result);
                break;
            case 2:
                MediaPickerUtil.ignoreEvaluationResult((String) target, (String) result);
                break;
            case 3:
                PermissionUtils.handleJsResult((String) target, (String) result);
                break;
            default:
                l.a((l) target, (String) result);
                break;
        }
    }
}
