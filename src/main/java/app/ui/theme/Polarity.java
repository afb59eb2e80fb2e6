/*
 * An enum of two polarities, each carrying a colour taken from ColorPalette at class load.
 */
package app.ui.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum Polarity {

    POSITIVE(ColorPalette.color7),
    NEGATIVE(ColorPalette.color72);

    /**
     * This field is not final, so setColor changes the shared constant and the new colour is seen
     * everywhere the constant is used.
     */
    private long color;

    private Polarity(long color) {
        this.color = color;
    }

    public final long getColor_0d7_KjU() {
        return this.color;
    }


    public final void setColor_8_81llA(long color) {
       this.color = color;
    }

    public static EnumEntries<Polarity> getEntries() {
        return entries;
    }
    /**
     * Built once from values(), so getEntries returns the same list without copying an array.
     */
    private static final EnumEntries<Polarity> entries = EnumEntriesKt.enumEntries(values());
}
