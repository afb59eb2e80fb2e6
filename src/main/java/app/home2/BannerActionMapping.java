/*
 * Builds, once at class load, a table from BannerActionType ordinals to the case numbers one to
 * five used by switches over banner action types.
 */
package app.home2;

import com.galvara.core.model.home.BannerActionType;

// Maps each banner action type to its switch case index.
public abstract class BannerActionMapping {
    public static final int[] $SwitchMap$com$galvara$core$model$home$BannerActionType;

    static {
        int[] mapping = new int[BannerActionType.values().length];
        // A constant missing from the runtime enum raises NoSuchFieldError. The catch leaves its
        // entry at 0, which no case matches.
        try {
            mapping[BannerActionType.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerActionType.EXTERNAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerActionType.IN_APP_URL_WITH_AUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerActionType.ARTICLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BannerActionType.REDIRECT_URL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$home$BannerActionType = mapping;
    }
}
