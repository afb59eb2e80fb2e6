/*
 * Packed Compose color values held as long fields, each computed once when the class initializes
 * by passing a 0xAARRGGBB literal to ColorKt.Color. The values are plain longs, so callers compare
 * and pass them like any primitive; FeedbackTone reads teal and red from here.
 */
package app.compose.theme;

import androidx.compose.ui.graphics.ColorKt;

/** Theme color constants. */
public abstract class ColorPalette {
    /**
     * Initialized inline, so it is set before the static block runs; it holds the same value as
     * platinum.
     */
    public static final long lightGray = ColorKt.Color(0xFFE5E5E5L);
    public static final long silverGray;
    public static final long charcoal;
    public static final long teal;
    public static final long mediumGray;
    public static final long coral;
    public static final long gray;
    public static final long platinum;
    public static final long paleCyan;
    public static final long paleGray;
    public static final long blush;
    public static final long offWhite;
    public static final long ashGray;
    public static final long darkTeal;
    public static final long snow;
    public static final long green;
    public static final long red;
    public static final long maroon;
    public static final long white;
    public static final long rust;
    public static final long darkSlate;
    public static final long forestGreen;
    public static final long brown;

    static {
        // Every blank final field declared above must be assigned exactly once in this block,
        // otherwise the class does not compile.
        ColorKt.Color(0xFFDCDCDCL);
        ColorKt.Color(0xFFF3F3F3L);
        ColorKt.Color(0xFFC5C5C5L);
        // Literal layout is alpha, red, green, blue: here alpha FF is fully opaque and each color
        // channel is B0, which is 176 of 255.
        silverGray = ColorKt.Color(0xFFB0B0B0L);
        charcoal = ColorKt.Color(0xFF2A2A2AL);
        // POSITIVE in FeedbackTone starts with this value; the literal 0x336FC3C4 below has the
        // same red, green and blue at a lower alpha.
        teal = ColorKt.Color(0xFF6FC3C4L);
        ColorKt.Color(0xFF8CCFD0L);
        ColorKt.Color(0xFFA3E6E6L);
        ColorKt.Color(0xFFA9DBDCL);
        // Without the L suffix this literal is an int, so the Int overload of Color is chosen;
        // alpha 0x33 is 51 of 255, about 20 percent, so this teal is translucent, unlike the
        // FF-alpha entries.
        ColorKt.Color(0x336FC3C4);
        ColorKt.Color(0xFF539293L);
        mediumGray = ColorKt.Color(0xFF757575L);
        coral = ColorKt.Color(0xFFFB735CL);
        ColorKt.Color(0xFFA9DBDCL);
        ColorKt.Color(0xFFE2E2E2L);
        ColorKt.Color(0xFFFFF4F4L);
        ColorKt.Color(0xFFFFBAAEL);
        ColorKt.Color(0xFFE5E5E5L);
        ColorKt.Color(0xFFFFA08FL);
        ColorKt.Color(0xFFE5262DL);
        ColorKt.Color(0xFF292929L);
        ColorKt.Color(0xFFBFBFBFL);
        ColorKt.Color(0xFF539293L);
        ColorKt.Color(0xFFF6F6F6L);
        gray = ColorKt.Color(0xFF808080L);
        ColorKt.Color(0xFFA3A3A3L);
        ColorKt.Color(0xFF666666L);
        ColorKt.Color(0xFFC2C2C2L);
        // Same literal as lightGray, so both fields hold equal values.
        platinum = ColorKt.Color(0xFFE5E5E5L);
        ColorKt.Color(0xFFE3E2E2L);
        ColorKt.Color(0xFF6FC3C4L);
        ColorKt.Color(0xFFE0E0E0L);
        paleCyan = ColorKt.Color(0xFFF1FAFAL);
        paleGray = ColorKt.Color(0xFFDADADAL);
        ColorKt.Color(0xFFC7C7CCL);
        ColorKt.Color(0xFF386262L);
        ColorKt.Color(0xFFAA0017L);
        ColorKt.Color(0xFF113566L);
        ColorKt.Color(0xFFE2F3F3L);
        ColorKt.Color(0xFF68B32EL);
        ColorKt.Color(0xFFE42220L);
        ColorKt.Color(0xFF27B8FBL);
        ColorKt.Color(0xFF4D90CCL);
        ColorKt.Color(0xFFFFEDEFL);
        ColorKt.Color(0xFFE2F3F3L);
        ColorKt.Color(0xFFC1C1C1L);
        ColorKt.Color(0xFFFF9296L);
        blush = ColorKt.Color(0xFFFFF1EFL);
        ColorKt.Color(0xFF0075FFL);
        offWhite = ColorKt.Color(0xFFF0F0F0L);
        ColorKt.Color(0xFF1A1A1AL);
        ColorKt.Color(0xFFFFBFC1L);
        ColorKt.Color(0xFFFF666BL);
        ColorKt.Color(0xFFFFEBECL);
        ColorKt.Color(0xFFD41E47L);
        ColorKt.Color(0xFFA97B00L);
        ColorKt.Color(0xFFE4F5F5L);
        ColorKt.Color(0xFFFFF1CCL);
        ColorKt.Color(0xFFFEF0C9L);
        ashGray = ColorKt.Color(0xFFAAAAAAL);
        ColorKt.Color(0xFF806141L);
        ColorKt.Color(0xFFF3CC5BL);
        darkTeal = ColorKt.Color(0xFF4F8A8BL);
        ColorKt.Color(0xFFB8E1E2L);
        ColorKt.Color(0xFFC2E5E5L);
        snow = ColorKt.Color(0xFFFAFAFAL);
        ColorKt.Color(0xFFECA0A0L);
        ColorKt.Color(0xFFD2ECEDL);
        green = ColorKt.Color(0xFF28A338L);
        ColorKt.Color(0xFFEAF6EBL);
        // NEGATIVE in FeedbackTone starts with this value.
        red = ColorKt.Color(0xFFD63131L);
        maroon = ColorKt.Color(0xFF761B1BL);
        ColorKt.Color(0xFFFBEAEAL);
        // All four bytes are FF: opaque, with every channel at maximum.
        white = ColorKt.Color(0xFFFFFFFFL);
        rust = ColorKt.Color(0xFFB25241L);
        darkSlate = ColorKt.Color(0xFF2F5252L);
        forestGreen = ColorKt.Color(0xFF165A1FL);
        brown = ColorKt.Color(0xFF7D511DL);
    }
}
