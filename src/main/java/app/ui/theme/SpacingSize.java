package app.ui.theme;

import androidx.compose.foundation.layout.PaddingValues;

import app.compose.theme.AppTypography;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum SpacingSize {

    /**
     * Each size reads its padding from the theme typography (AppTypography) during enum
     * initialisation and keeps that same
     * object.
     */
    LARGE(AppTypography.INSTANCE.getPaddingLarge()),
    MEDIUM(AppTypography.INSTANCE.getPaddingMedium()),
    SMALL(AppTypography.INSTANCE.getPaddingSmall());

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
