/*
 * Builds a lookup table from each BannerActionType ordinal to a case number from 1 to 5, in the
 * listed order. Code can then branch on the enum by index.
 */
package app.callbacks;

import com.galvara.core.model.home.BannerActionType;

public abstract class BannerActionTypeMapping {
    public static final int[] $SwitchMap$com$galvara$core$model$home$BannerActionType;

    static {
        // The table is sized from the enum's constant count at run time, so unlisted constants
        // keep 0. Each NoSuchFieldError catch skips a constant missing at run time instead of
        // failing class setup.
        int[] iArr = new int[BannerActionType.values().length];
        try {
            iArr[BannerActionType.INTERNAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BannerActionType.EXTERNAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BannerActionType.IN_APP_URL_WITH_AUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BannerActionType.ARTICLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[BannerActionType.REDIRECT_URL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$home$BannerActionType = iArr;
    }
}
