package app.ui.theme;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum SpacingSize {

    /**
     * Each size reads its padding from ThemeValues during enum initialisation and keeps that same
     * object.
     */
    LARGE(ThemeValues.largePadding),
    MEDIUM(ThemeValues.mediumPadding),
    SMALL(ThemeValues.smallPadding);

    private final PaddingValues padding;

    public final PaddingValues getPadding() {
        return this.padding;
    }

    private static final EnumEntries<SpacingSize> entries = EnumEntriesKt.enumEntries(values());

    private SpacingSize(PaddingValues paddingValues) {
        this.padding = paddingValues;
    }

    public static EnumEntries<SpacingSize> getEntries() {
        return entries;
    }
}
