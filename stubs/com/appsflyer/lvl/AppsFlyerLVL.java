// Stand-in for AppsFlyer's licence-verification add-on (com.appsflyer:lvl), which no registry here serves and
// which the AppsFlyer SDK calls. It is a licence check: this stand-in always refuses (reports a failure).
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** The caller's answer: a signed licence response, or the failure to get one. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    /** No licence service stands behind this stand-in: every check is refused. */
    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("licence verification is not available"));
    }
}
