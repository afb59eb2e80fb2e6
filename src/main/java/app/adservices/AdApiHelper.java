/*
 * Static one-call wrappers over Android ad-services, cursor-anchor and input-method APIs, plus
 * several static methods with empty bodies; nothing is stored between calls.
 */
package app.adservices;

import android.adservices.common.AdData;
import android.adservices.common.AdSelectionSignals;
import android.adservices.common.AdTechIdentifier;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

/** Static wrappers for ad-services, cursor-anchor and stylus-handwriting APIs. */
public abstract class AdApiHelper {
    public static void noOp() {}

    /**
     * Returns whatever setMetadata returns, so a caller can keep chaining on the same builder; the
     * metadata is a JSON object string.
     */
    public static AdData.Builder setNonAdMetadata(AdData.Builder builder) {
        // Mark this item as not being an advertisement.
        return builder.setMetadata("{\"isRealAd\": false}");
    }

    public static AdSelectionSignals emptySignals() {
        return AdSelectionSignals.fromString("{}");
    }

    public static void emptyHook() {}

    /**
     * Builds the identifier from a fixed domain string on every call.
     */
    public static AdTechIdentifier facebookTechIdentifier() {
        return AdTechIdentifier.fromString("facebook.com");
    }

    public static void emptyStub() {}

    public static void doNothing() {}

    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    /**
     * Tells the input method manager that this view accepts handwriting delegated to it by a
     * stylus.
     */
    public static void acceptStylusDelegation(InputMethodManager imm, View view) {
        imm.acceptStylusHandwritingDelegation(view);
    }
}
