package app.ui.theme;

import androidx.compose.foundation.layout.PaddingValues;

import enums.EnumEntryList;

import imaging.ImageLoader;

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

    private static final EnumEntryList entries = ImageLoader.toEntries(values());

    private SpacingSize(PaddingValues paddingValues) {
        this.padding = paddingValues;
    }

    public static EnumEntryList getEntries() {
        return entries;
    }
}
