/*
 * Builds a table from each NetworkQualityLevel ordinal to a 1-based case number, ZERO to 1 through
 * FIVE to 6, so a switch over the enum can branch on a plain int. Each entry is set in its own
 * try, so a constant missing from the enum at run time leaves its slot at 0 instead of stopping
 * class initialization.
 */
package app.chat;

import com.twilio.video.NetworkQualityLevel;

// Maps NetworkQualityLevel ordinals to switch case indices.
public abstract class NetworkQualityLevelSwitchMap {
    public static final int[] $SwitchMap$com$twilio$video$NetworkQualityLevel;

    static {
        // Sized from the enum at run time; any slot not set stays 0, which matches no case.
        int[] levels = new int[NetworkQualityLevel.values().length];
        try {
            levels[NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ZERO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levels[NetworkQualityLevel.NETWORK_QUALITY_LEVEL_ONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levels[NetworkQualityLevel.NETWORK_QUALITY_LEVEL_TWO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levels[NetworkQualityLevel.NETWORK_QUALITY_LEVEL_THREE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            levels[NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FOUR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            levels[NetworkQualityLevel.NETWORK_QUALITY_LEVEL_FIVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$twilio$video$NetworkQualityLevel = levels;
    }
}
