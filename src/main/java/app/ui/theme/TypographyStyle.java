/*
 * Names fifteen text styles and binds each one to a TextStyle getter of AppTypography. Callers
 * read a style through getTextStyle and iterate over all of them through getEntries.
 */
package app.ui.theme;

import androidx.compose.ui.text.TextStyle;

import app.compose.theme.AppTypography;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


/**
 * One constant per text style. Each is bound to a TextStyle of the theme typography
 * (AppTypography) at class load.
 */
public enum TypographyStyle {

    /**
     * The heading names do not follow one style family: H1 to H3 take display styles, while H4
     * takes a title style.
     */
    H1(AppTypography.INSTANCE.getDisplayLarge()),
    H2(AppTypography.INSTANCE.getDisplayMedium()),
    H3(AppTypography.INSTANCE.getDisplaySmall()),
    H4(AppTypography.INSTANCE.getTitleLarge()),
    SUBTITLE1(AppTypography.INSTANCE.getTitleMedium()),
    SUBTITLE2(AppTypography.INSTANCE.getTitleSmall()),
    BODY1(AppTypography.INSTANCE.getBodyLarge()),
    BODY2(AppTypography.INSTANCE.getBodyMedium()),
    /**
     * SMALL1 takes the emphasised small body style, SMALL2 the plain one, and SMALL3 an overline
     * style.
     */
    SMALL1(AppTypography.INSTANCE.getBodySmallEmphasis()),
    SMALL2(AppTypography.INSTANCE.getBodySmall()),
    SMALL3(AppTypography.INSTANCE.getOverlineMedium()),
    BUTTON1(AppTypography.INSTANCE.getLabelLarge()),
    BUTTON2(AppTypography.INSTANCE.getLabelMedium()),
    BUTTON3(AppTypography.INSTANCE.getLabelSmall()),
    /**
     * The link-button style comes from the caption getter, not from a label getter like BUTTON1 to
     * BUTTON3.
     */
    TEXT_LINK_BUTTON(AppTypography.INSTANCE.getCaptionMedium());

    private final TextStyle textStyle;

    public final TextStyle getTextStyle() {
        return this.textStyle;
    }

    /**
     * Built after all constants exist. getEntries returns this same list on every call, which
     * avoids the array copy that values() makes each time.
     */
    private static final EnumEntries<TypographyStyle> entries = EnumEntriesKt.enumEntries(values());

    private TypographyStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public static EnumEntries<TypographyStyle> getEntries() {
        return entries;
    }


}
