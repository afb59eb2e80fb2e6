package app.compose.theme;

import androidx.compose.foundation.layout.PaddingValues;

public enum SpacingSize {
	/**
	 * Reads AppTypography statics while the enum initializes. If those read SpacingSize back, they
	 * could see null.
	 */
	LARGE(AppTypography.paddingLarge),
	MEDIUM(AppTypography.paddingMedium),
	SMALL(AppTypography.paddingSmall);

	private static final B8.a_2 entries = K.a_2.i(values());
	private final PaddingValues padding;

	SpacingSize(PaddingValues padding) {
		this.padding = padding;
	}

	public static B8.a_2 getEntries() {
		return entries;
	}

	public final PaddingValues getPadding() {
		return this.padding;
	}
}
