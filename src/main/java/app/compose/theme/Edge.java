package app.compose.theme;

public enum Edge {
	START,
	END;

	/**
	 * Built once from values(). Every getEntries call returns this same object.
	 */
	private static final B8.a_2 entries = K.a_2.i(values());

	public static B8.a_2 getEntries() {
		return entries;
	}
}
