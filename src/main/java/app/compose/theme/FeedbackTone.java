/*
 * Two feedback tones, each holding a packed color initialized from ColorPalette.
 */
package app.compose.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FeedbackTone {
	POSITIVE(ColorPalette.teal),
	NEGATIVE(ColorPalette.red);

	private static final EnumEntries<FeedbackTone> entries = EnumEntriesKt.enumEntries(values());
	private long color;

	FeedbackTone(long color) {
		this.color = color;
	}

	public static EnumEntries<FeedbackTone> getEntries() {
		return entries;
	}

	public final long getColor_0d7_KjU() {
		return this.color;
	}

	/**
	 * The color is mutable on a shared enum constant, so a set here changes it for every caller.
	 */
	public final void setColor_8_81llA(long color) {
		this.color = color;
	}
}
