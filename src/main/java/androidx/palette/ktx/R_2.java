/*
 * Holds integer constants grouped into ten nested holder classes by kind, from attr through
 * styleable, and neither the outer class nor any nested one can be instantiated. The styleable
 * group links the others: each int[] lists attribute values in ascending order, and each Name_attr
 * constant gives the position of that attribute within array Name, so attr.font, 2130969244, sits
 * at FontFamilyFont[5] and FontFamilyFont_font is 5.
 */
package androidx.palette.ktx;

public final class R_2 {

    /**
     * The only constructor is private, so members are reached statically; each nested class below
     * repeats this with its own private constructor.
     */
    private R_2() { }

    /**
     * Every int field here and in the sibling groups is a compile-time constant, so Java copies
     * the value into each class that reads it; after changing a value, referencing classes must be
     * recompiled or they keep the old number.
     */
    public static final class attr {
        private attr() { }

        public static final int alpha = 2130968641;

        /**
         * The same value is FontFamilyFont[5]; fontStyle, fontVariationSettings, fontWeight and
         * ttcIndex below likewise appear at FontFamilyFont indices 6, 7, 8 and 9.
         */
        public static final int font = 2130969244;

        /**
         * The six fontProvider values from here to fontProviderQuery match FontFamily indices 0, 1
         * and 3 to 6; the skipped 2130969248 and the next value 2130969253 appear only inside that
         * array, at indices 2 and 7.
         */
        public static final int fontProviderAuthority = 2130969246;

        public static final int fontProviderCerts = 2130969247;

        public static final int fontProviderFetchStrategy = 2130969249;

        public static final int fontProviderFetchTimeout = 2130969250;

        public static final int fontProviderPackage = 2130969251;

        public static final int fontProviderQuery = 2130969252;

        public static final int fontStyle = 2130969254;

        public static final int fontVariationSettings = 2130969255;

        public static final int fontWeight = 2130969256;

        public static final int ttcIndex = 2130970191;
    }

    /**
     * Declaration order does not follow value order, as notification_icon_bg_color (2131100587) is
     * declared after ripple_material_light (2131100985); fields are read by name, so reordering
     * them changes nothing.
     */
    public static final class color {
        private color() { }

        public static final int ripple_material_light = 2131100985;

        public static final int notification_icon_bg_color = 2131100587;

        public static final int secondary_text_default_material_light = 2131100990;

        public static final int notification_action_color_filter = 2131100586;
    }

    /**
     * All twenty-two values in this group are distinct, and as elsewhere their order of
     * declaration is unrelated to their numeric order.
     */
    public static final class dimen {
        private dimen() { }

        public static final int compat_button_inset_vertical_material = 2131165316;

        public static final int compat_button_inset_horizontal_material = 2131165315;

        public static final int compat_button_padding_vertical_material = 2131165318;

        public static final int compat_button_padding_horizontal_material = 2131165317;

        public static final int compat_control_corner_material = 2131165319;

        public static final int compat_notification_large_icon_max_width = 2131165321;

        public static final int compat_notification_large_icon_max_height = 2131165320;

        public static final int notification_large_icon_width = 2131166080;

        public static final int notification_large_icon_height = 2131166079;

        public static final int notification_big_circle_margin = 2131166077;

        public static final int notification_content_margin_start = 2131166078;

        public static final int notification_main_column_padding_top = 2131166081;

        public static final int notification_media_narrow_margin = 2131166082;

        public static final int notification_right_side_padding_top = 2131166084;

        public static final int notification_top_pad = 2131166088;

        public static final int notification_top_pad_large_text = 2131166089;

        public static final int notification_right_icon_size = 2131166083;

        public static final int notification_small_icon_size_as_large = 2131166086;

        public static final int notification_small_icon_background_padding = 2131166085;

        public static final int notification_subtext_size = 2131166087;

        public static final int notification_action_icon_size = 2131166075;

        public static final int notification_action_text_size = 2131166076;
    }

    public static final class drawable {
        private drawable() { }

        public static final int notification_action_background = 2131231647;

        public static final int notification_bg = 2131231648;

        public static final int notification_bg_low = 2131231649;

        public static final int notification_bg_low_normal = 2131231650;

        public static final int notification_bg_low_pressed = 2131231651;

        public static final int notification_bg_normal = 2131231652;

        public static final int notification_bg_normal_pressed = 2131231653;

        public static final int notification_icon_background = 2131231654;

        public static final int notification_template_icon_low_bg = 2131231657;

        public static final int notification_template_icon_bg = 2131231656;

        public static final int notification_tile_bg = 2131231658;

        public static final int notify_panel_notification_icon_bg = 2131231659;
    }

    public static final class id {
        private id() { }

        public static final int action_container = 2131361854;

        public static final int action_divider = 2131361866;

        public static final int action_image = 2131361872;

        public static final int action_text = 2131361903;

        public static final int actions = 2131361907;

        public static final int async = 2131361951;

        public static final int blocking = 2131361985;

        public static final int tag_transition_group = 2131363559;

        public static final int chronometer = 2131362281;

        public static final int forever = 2131362586;

        public static final int icon = 2131362643;

        public static final int icon_group = 2131362649;

        public static final int info = 2131362723;

        public static final int italic = 2131362731;

        public static final int line1 = 2131362921;

        public static final int line3 = 2131362922;

        public static final int normal = 2131363129;

        public static final int notification_background = 2131363133;

        public static final int notification_main_column = 2131363134;

        public static final int notification_main_column_container = 2131363135;

        public static final int right_icon = 2131363309;

        public static final int right_side = 2131363310;

        public static final int tag_unhandled_key_listeners = 2131363561;

        public static final int tag_unhandled_key_event_manager = 2131363560;

        public static final int text = 2131363574;

        public static final int text2 = 2131363575;

        public static final int time = 2131363615;

        public static final int title = 2131363618;
    }

    public static final class integer {
        private integer() { }

        public static final int status_bar_notification_info_maxnum = 2131427399;
    }

    public static final class layout {
        private layout() { }

        public static final int notification_action = 2131558902;

        public static final int notification_action_tombstone = 2131558903;

        public static final int notification_template_custom_big = 2131558910;

        public static final int notification_template_icon_group = 2131558911;

        public static final int notification_template_part_chronometer = 2131558915;

        public static final int notification_template_part_time = 2131558916;
    }

    public static final class string {
        private string() { }

        public static final int status_bar_notification_info_overflow = 2132018841;
    }

    public static final class style {
        private style() { }

        public static final int TextAppearance_Compat_Notification_Info = 2132083353;

        public static final int TextAppearance_Compat_Notification_Line2 = 2132083355;

        public static final int TextAppearance_Compat_Notification_Time = 2132083358;

        public static final int TextAppearance_Compat_Notification_Title = 2132083360;

        public static final int TextAppearance_Compat_Notification = 2132083352;

        public static final int Widget_Compat_NotificationActionContainer = 2132083805;

        public static final int Widget_Compat_NotificationActionText = 2132083806;
    }

    /**
     * Keep each index constant equal to the position of its attribute in the matching array;
     * inserting or reordering an element without renumbering shifts every later index onto the
     * wrong value. All five arrays here are ascending, and the index constants are declared in no
     * particular order.
     */
    public static final class styleable {
        private styleable() { }

        /**
         * Index 4 is the last ColorStateListItem entry, 2130969406, a value that appears nowhere
         * else in this class.
         */
        public static final int ColorStateListItem_lStar = 4;

        /**
         * The three smaller values fill indices 0 to 2 for the android_ constants color, alpha and
         * lStar; attr.alpha, 2130968641, follows at index 3.
         */
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968641, 2130969406};

        /**
         * Index 0 holds 16843173; GradientColorItem[0] holds the same value, and its android_color
         * constant is also 0.
         */
        public static final int ColorStateListItem_android_color = 0;

        public static final int ColorStateListItem_alpha = 3;

        public static final int ColorStateListItem_android_alpha = 1;

        public static final int ColorStateListItem_android_lStar = 2;

        /**
         * Across this class the FontFamily constants cover all eight positions once: Authority 0,
         * Certs 1, FallbackQuery 2, FetchStrategy 3, FetchTimeout 4, Package 5, Query 6,
         * SystemFontFamily 7.
         */
        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchTimeout = 4;

        /**
         * Index 2 holds 2130969248, the value between attr.fontProviderCerts and
         * attr.fontProviderFetchStrategy.
         */
        public static final int FontFamily_fontProviderFallbackQuery = 2;

        /**
         * Values run 2130969246 to 2130969253 without gaps, so index n holds 2130969246 plus n;
         * FontFamily_fontProviderFetchTimeout = 4 gives 2130969250, the value of
         * attr.fontProviderFetchTimeout.
         */
        public static final int[] FontFamily = {2130969246, 2130969247, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253};

        /**
         * Twelve entries, each named by one GradientColor_android_ constant: startColor 0,
         * endColor 1, type 2, centerX 3, centerY 4, gradientRadius 5, tileMode 6, centerColor 7,
         * startX 8, startY 9, endX 10, endY 11.
         */
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamily_fontProviderPackage = 5;

        /**
         * The five smaller values take indices 0 to 4 for the android_ constants font, fontWeight,
         * fontStyle, ttcIndex and fontVariationSettings; the five attr values follow at 5 to 9 in
         * the same ascending order as their fields.
         */
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969244, 2130969254, 2130969255, 2130969256, 2130970191};

        public static final int GradientColor_android_gradientRadius = 5;

        public static final int GradientColor_android_startX = 8;

        public static final int GradientColor_android_tileMode = 6;

        public static final int GradientColor_android_startColor = 0;

        public static final int GradientColor_android_startY = 9;

        public static final int GradientColorItem_android_color = 0;

        public static final int GradientColorItem_android_offset = 1;

        public static final int GradientColor_android_endY = 11;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int GradientColor_android_centerY = 4;

        public static final int GradientColor_android_centerX = 3;

        public static final int FontFamilyFont_fontStyle = 6;

        /**
         * Two entries, named by GradientColorItem_android_color (0) and
         * GradientColorItem_android_offset (1).
         */
        public static final int[] GradientColorItem = {16843173, 16844052};

        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int GradientColor_android_endX = 10;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int GradientColor_android_centerColor = 7;

        public static final int GradientColor_android_endColor = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamily_fontProviderQuery = 6;

        /**
         * Index 7 is the final FontFamily entry, 2130969253, which no attr field in this class
         * carries.
         */
        public static final int FontFamily_fontProviderSystemFontFamily = 7;

        public static final int FontFamily_fontProviderFetchStrategy = 3;

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int GradientColor_android_type = 2;
    }
}
