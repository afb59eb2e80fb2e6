/*
 * Two-value side marker, START or END, whose entries list is built once at class load.
 */
package app.compose.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Edge {
	START,
	END;

	private static final EnumEntries<Edge> entries = EnumEntriesKt.enumEntries(values());

	public static EnumEntries<Edge> getEntries() {
		return entries;
	}
}
