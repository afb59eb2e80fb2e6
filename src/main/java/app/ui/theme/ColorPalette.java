/*
 * Holds the app's fixed colour values as static longs. Each one is built once at class
 * initialisation by passing a literal to Compose's ColorKt.Color, and the long is how the Color
 * value class appears to Java. Polarity reads two of these fields. The class is abstract and has
 * only static members, so it is used by name.
 */
package app.ui.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Fields are listed in the string order of their names (color1, color10, color11 and so on), not
 * in numeric order, so look up a colour by name rather than by position.
 */
public abstract class ColorPalette {
    /**
     * Uses the same literal as color19 and color30, so all three produce equal values. Changing
     * one of them does not change the others.
     */
    public static final long color1 = ColorKt.Color(4293256677L);
    /**
     * color10 and color15 are built from the same literal.
     */
    public static final long color10 = ColorKt.Color(4289321948L);
    /**
     * This literal has no L suffix and fits in an int, so Java picks the Color(Int) overload. The
     * other literals exceed Integer.MAX_VALUE and need the long overload.
     */
    public static final long color11 = ColorKt.Color(862962628);
    /**
     * Uses the same literal as color24.
     */
    public static final long color12 = ColorKt.Color(4283667091L);
    public static final long color13 = ColorKt.Color(4285887861L);
    public static final long color14 = ColorKt.Color(4294669148L);
    /**
     * Repeats the literal of color10.
     */
    public static final long color15 = ColorKt.Color(4289321948L);
    public static final long color16 = ColorKt.Color(4293059298L);
    public static final long color17 = ColorKt.Color(4294964468L);
    public static final long color18 = ColorKt.Color(4294949550L);
    /**
     * Repeats the literal of color1.
     */
    public static final long color19 = ColorKt.Color(4293256677L);
    public static final long color2 = ColorKt.Color(4292664540L);
    public static final long color20 = ColorKt.Color(4294942863L);
    public static final long color21 = ColorKt.Color(4293207597L);
    public static final long color22 = ColorKt.Color(4280887593L);
    public static final long color23 = ColorKt.Color(4290756543L);
    /**
     * Repeats the literal of color12.
     */
    public static final long color24 = ColorKt.Color(4283667091L);
    public static final long color25 = ColorKt.Color(4294375158L);
    public static final long color26 = ColorKt.Color(4286611584L);
    public static final long color27 = ColorKt.Color(4288914339L);
    public static final long color28 = ColorKt.Color(4284900966L);
    public static final long color29 = ColorKt.Color(4290953922L);
    public static final long color3 = ColorKt.Color(4294177779L);

    /**
     * The third field built from the literal of color1.
     */
    public static final long color30 = ColorKt.Color(4293256677L);
    public static final long color31 = ColorKt.Color(4293124834L);
    /**
     * Uses the same literal as color7, which Polarity.POSITIVE reads. Editing color7 alone leaves
     * this field unchanged.
     */
    public static final long color32 = ColorKt.Color(4285514692L);
    public static final long color33 = ColorKt.Color(4292927712L);
    public static final long color34 = ColorKt.Color(4294048506L);
    public static final long color35 = ColorKt.Color(4292532954L);
    public static final long color36 = ColorKt.Color(4291282892L);
    public static final long color37 = ColorKt.Color(4281885282L);
    public static final long color38 = ColorKt.Color(4289331223L);
    public static final long color39 = ColorKt.Color(4279317862L);
    public static final long color4 = ColorKt.Color(4291151301L);
    /**
     * color40 and color46 share one literal.
     */
    public static final long color40 = ColorKt.Color(4293063667L);
    public static final long color41 = ColorKt.Color(4285051694L);
    public static final long color42 = ColorKt.Color(4293141024L);
    public static final long color43 = ColorKt.Color(4280793339L);
    public static final long color44 = ColorKt.Color(4283273420L);
    public static final long color45 = ColorKt.Color(4294962671L);
    /**
     * Repeats the literal of color40.
     */
    public static final long color46 = ColorKt.Color(4293063667L);
    public static final long color47 = ColorKt.Color(4290888129L);
    public static final long color48 = ColorKt.Color(4294939286L);
    public static final long color49 = ColorKt.Color(4294963695L);

    public static final long color5 = ColorKt.Color(4289769648L);
    public static final long color50 = ColorKt.Color(4278220287L);
    public static final long color51 = ColorKt.Color(4293980400L);
    public static final long color52 = ColorKt.Color(4279900698L);
    public static final long color53 = ColorKt.Color(4294950849L);
    public static final long color54 = ColorKt.Color(4294927979L);
    public static final long color55 = ColorKt.Color(4294962156L);
    public static final long color56 = ColorKt.Color(4292091463L);
    public static final long color57 = ColorKt.Color(4289297152L);
    public static final long color58 = ColorKt.Color(4293195253L);
    public static final long color59 = ColorKt.Color(4294963660L);

    public static final long color6 = ColorKt.Color(4280953386L);
    public static final long color60 = ColorKt.Color(4294897865L);
    public static final long color61 = ColorKt.Color(4289374890L);
    public static final long color62 = ColorKt.Color(4286603585L);
    public static final long color63 = ColorKt.Color(4294167643L);
    public static final long color64 = ColorKt.Color(4283402891L);
    public static final long color65 = ColorKt.Color(4290306530L);
    public static final long color66 = ColorKt.Color(4290962917L);
    public static final long color67 = ColorKt.Color(4294638330L);
    public static final long color68 = ColorKt.Color(4293697696L);
    public static final long color69 = ColorKt.Color(4292013293L);
    /**
     * Polarity.POSITIVE takes its starting colour from this field. These fields are set by a
     * method call, not by compile-time constants, so that read runs ColorPalette's static
     * initialiser if it has not run yet.
     */
    public static final long color7 = ColorKt.Color(4285514692L);
    public static final long color70 = ColorKt.Color(4280853304L);
    public static final long color71 = ColorKt.Color(4293588715L);
    /**
     * Polarity.NEGATIVE takes its starting colour from this field.
     */
    public static final long color72 = ColorKt.Color(4292227377L);
    public static final long color73 = ColorKt.Color(4285930267L);
    public static final long color74 = ColorKt.Color(4294699754L);
    public static final long color75 = ColorKt.Color(4294967295L);
    public static final long color76 = ColorKt.Color(4289876545L);
    public static final long color77 = ColorKt.Color(4281291346L);
    public static final long color78 = ColorKt.Color(4279654943L);
    public static final long color79 = ColorKt.Color(4286402845L);

    public static final long color8 = ColorKt.Color(4287418320L);
    public static final long color9 = ColorKt.Color(4288931558L);

}
