package app.compose.theme;

public enum FeedbackTone {
	POSITIVE(ColorPalette.teal),
	NEGATIVE(ColorPalette.red);

	private static final B8.a_2 entries = K.a_2.i(values());
	/**
	 * Enum constants are singletons, so setColor changes this tone's color for the whole process.
	 */
	private long color;

	FeedbackTone(long color) {
		this.color = color;
	}

	public static B8.a_2 getEntries() {
		return entries;
	}

	public final long getColor_0d7_KjU() {
		return this.color;
	}

	public final void setColor_8_81llA(long color) {
		this.color = color;
	}
}
