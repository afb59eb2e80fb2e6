package app.compose.theme;

import androidx.compose.ui.text.TextStyle;

/**
 * Material 3 roles: H1 to H3 map to display styles, H4 and the subtitles to title styles, BODY and
 * SMALL to body styles, and the buttons to label styles.
 */
public enum TextVariant {
	H1(AppTypography.displayLarge),
	H2(AppTypography.displayMedium),
	H3(AppTypography.displaySmall),
	H4(AppTypography.titleLarge),
	SUBTITLE1(AppTypography.titleMedium),
	SUBTITLE2(AppTypography.titleSmall),
	BODY1(AppTypography.bodyLarge),
	BODY2(AppTypography.bodyMedium),
	/**
	 * SMALL1 uses the emphasized small body style and SMALL2 the plain one.
	 */
	SMALL1(AppTypography.bodySmallEmphasis),
	SMALL2(AppTypography.bodySmall),
	SMALL3(AppTypography.overlineMedium),
	BUTTON1(AppTypography.labelLarge),
	BUTTON2(AppTypography.labelMedium),
	BUTTON3(AppTypography.labelSmall),
	TEXT_LINK_BUTTON(AppTypography.captionMedium);

	private static final B8.a_2 entries = K.a_2.i(values());
	private final TextStyle textStyle;

	TextVariant(TextStyle textStyle) {
		this.textStyle = textStyle;
	}

	public static B8.a_2 getEntries() {
		return entries;
	}

	public final TextStyle getTextStyle() {
		return this.textStyle;
	}
}
