package app.ui.theme;

import androidx.compose.ui.text.TextStyle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


/**
 * One constant per text style. Each is bound to a TextStyle from ThemeValues at class load.
 */
public enum TypographyStyle {

    H1(ThemeValues.h1),
    H2(ThemeValues.h2),
    H3(ThemeValues.h3),
    H4(ThemeValues.h4),
    SUBTITLE1(ThemeValues.subtitle1),
    SUBTITLE2(ThemeValues.subtitle2),
    BODY1(ThemeValues.body1),
    BODY2(ThemeValues.body2),
    SMALL1(ThemeValues.small1),
    SMALL2(ThemeValues.small2),
    SMALL3(ThemeValues.small3),
    BUTTON1(ThemeValues.button1),
    BUTTON2(ThemeValues.button2),
    BUTTON3(ThemeValues.button3),
    TEXT_LINK_BUTTON(ThemeValues.textLinkButton);

    private final TextStyle textStyle;

    public final TextStyle getTextStyle() {
        return this.textStyle;
    }

    /**
     * Entries follow declaration order, from H1 to TEXT_LINK_BUTTON. Reordering the constants
     * changes this list and the ordinals.
     */
    private static final EnumEntries<TypographyStyle> entries = EnumEntriesKt.enumEntries(values());

    private TypographyStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
    }

    public static EnumEntries<TypographyStyle> getEntries() {
        return entries;
    }


}
