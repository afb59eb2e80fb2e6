/*
 * Builds, once at class load, a table from AnalyticsProvider ordinals to case numbers 1 to 3 for
 * switches over the provider.
 */
package app.analytics6;

import com.galvara.core.model.analytics.AnalyticsProvider;

public abstract class AnalyticsProviderMapping {
    public static final int[] $SwitchMap$com$galvara$core$model$analytics$AnalyticsProvider;

    // Maps each provider's ordinal to its switch case index.
    static {
        // Sized to the enum's count at run time, so any constant not listed keeps 0. Each write is
        // guarded, so a constant missing at run time (NoSuchFieldError) leaves its slot at 0 and
        // class init still succeeds.
        int[] ordinals = new int[AnalyticsProvider.values().length];
        try {
            ordinals[AnalyticsProvider.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AnalyticsProvider.FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[AnalyticsProvider.APPSFLYER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$galvara$core$model$analytics$AnalyticsProvider = ordinals;
    }
}
