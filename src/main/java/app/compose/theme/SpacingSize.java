/*
 * Three spacing sizes, each tied to a PaddingValues from AppTypography for use as layout padding.
 */
package app.compose.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import androidx.compose.foundation.layout.PaddingValues;

public enum SpacingSize {
	/**
	 * These getters run once when the enum initializes, so each constant keeps the object returned
	 * at that time.
	 */
	LARGE(AppTypography.INSTANCE.getPaddingLarge()),
	MEDIUM(AppTypography.INSTANCE.getPaddingMedium()),
	SMALL(AppTypography.INSTANCE.getPaddingSmall());

	private static final EnumEntries<SpacingSize> entries = EnumEntriesKt.enumEntries(values());
	private final PaddingValues padding;

	SpacingSize(PaddingValues padding) {
		this.padding = padding;
	}

	public static EnumEntries<SpacingSize> getEntries() {
		return entries;
	}

	public final PaddingValues getPadding() {
		return this.padding;
	}
}
