/*
 * Fifteen named text variants, each bound to a TextStyle from AppTypography, so callers pick a
 * style by variant name and read it through getTextStyle.
 */
package app.compose.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.ui.text.TextStyle;

public enum TextVariant {
	/**
	 * Styles are fetched once during enum initialization; H1 to H3 take display styles, H4 and the
	 * subtitles take title styles, SMALL3 an overline style and TEXT_LINK_BUTTON a caption style.
	 */
	H1(AppTypography.INSTANCE.getDisplayLarge()),
	H2(AppTypography.INSTANCE.getDisplayMedium()),
	H3(AppTypography.INSTANCE.getDisplaySmall()),
	H4(AppTypography.INSTANCE.getTitleLarge()),
	SUBTITLE1(AppTypography.INSTANCE.getTitleMedium()),
	SUBTITLE2(AppTypography.INSTANCE.getTitleSmall()),
	BODY1(AppTypography.INSTANCE.getBodyLarge()),
	BODY2(AppTypography.INSTANCE.getBodyMedium()),
	SMALL1(AppTypography.INSTANCE.getBodySmallEmphasis()),
	SMALL2(AppTypography.INSTANCE.getBodySmall()),
	SMALL3(AppTypography.INSTANCE.getOverlineMedium()),
	BUTTON1(AppTypography.INSTANCE.getLabelLarge()),
	BUTTON2(AppTypography.INSTANCE.getLabelMedium()),
	BUTTON3(AppTypography.INSTANCE.getLabelSmall()),
	TEXT_LINK_BUTTON(AppTypography.INSTANCE.getCaptionMedium());

	private static final EnumEntries<TextVariant> entries = EnumEntriesKt.enumEntries(values());
	private final TextStyle textStyle;

	TextVariant(TextStyle textStyle) {
		this.textStyle = textStyle;
	}

	public static EnumEntries<TextVariant> getEntries() {
		return entries;
	}

	public final TextStyle getTextStyle() {
		return this.textStyle;
	}
}
