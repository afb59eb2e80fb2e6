/*
 * Holds a theme read from JSON by Gson: a root object of style and colour strings, plus one nested
 * object per UI component, most of which hold only colour strings. Data goes one way, from JSON
 * into these value objects, with no logic and no shared state. Some nested types are reused by
 * several components, so changing one changes every place that uses it.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.theme

import com.google.gson.annotations.SerializedName

data class GlobalThemeSchema(
    @SerializedName("style")
    val style : String?,
    @SerializedName("themeColor")
    val themeColor: String?,
    @SerializedName("baseColor")
    val baseColor: String?,
    @SerializedName("themeTextColor")
    val themeTextColor: String?,
    @SerializedName("bulletColor")
    val bulletColor: String?,
    @SerializedName("primaryButton")
    val primaryButton: PrimaryButton?,
    @SerializedName("textButton")
    val textButton: TextButton?,
    @SerializedName("borderedButton")
    val borderedButton: BorderedButton?,
    @SerializedName("hyperLinkButton")
    val hyperLinkButton: HyperLinkButton?,
    @SerializedName("radioButton")
    val radioButton: RadioButton?,
    @SerializedName("segmentControl")
    val segmentControl: SegmentControl?,
    @SerializedName("pagerTabBar")
    val pagerTabBar: PagerTabBar?,
    @SerializedName("barGraphCard")
    val barGraphCard: BarGraphCard?,
    @SerializedName("areaGraphCard")
    val areaGraphCard: AreaGraphCard?,
    @SerializedName("pageControl")
    val pageControl: PageControl?,
    @SerializedName("topToolBar")
    val topToolBar: TopToolBar?,
    @SerializedName("cards")
    val cards: Cards?,
    @SerializedName("bottomTabBar")
    val bottomTabBar: BottomTabBar?,
    @SerializedName("stickyChallengeBanner")
    val stickyChallengeBanner: StickyChallengeBanner?
) {
    /**
     * Only the normal and hover states carry a gradient. The disabled state reuses the plain
     * two-colour holder. These three properties are declared non-null, but Gson fills them by
     * reflection, so a missing key can still leave one of them null at runtime.
     */
    data class PrimaryButton(
        @SerializedName("disabled")
        val disabled: PrimaryButtonData,
        @SerializedName("normal")
        val normal: PrimaryButtonDataWithGradient,
        @SerializedName("hover")
        val hover: PrimaryButtonDataWithGradient
    )

    /**
     * This is the only type in the file with var properties, so its values can be changed after
     * parsing. The keys gradiantType, gradiantColors and gradiant must match the incoming JSON
     * spelling exactly. The two Int points are read as numbers; if their keys are missing, they
     * stay at 0.
     */
    data class PrimaryButtonGradient (
        @SerializedName("gradiantType")
        var gradiantType: String?,
        @SerializedName("gradiantColors")
        var gradiantColors: ArrayList<String>?,
        @SerializedName("startPoint")
        var startPoint: Int,
        @SerializedName("endPoint")
        var endPoint: Int,
        @SerializedName("locations")
        var locations: ArrayList<String>?,
    )

    /**
     * Extends the plain bgColor and titleColor pair with a gradient block. Keep the first two
     * fields in line with PrimaryButtonData so both button states stay interchangeable where only
     * colours are read.
     */
    data class PrimaryButtonDataWithGradient(
        @SerializedName("bgColor")
        val bgColor: String?,
        @SerializedName("titleColor")
        val titleColor: String?,
        @SerializedName("gradiant")
        val gradiant: PrimaryButtonGradient
    )

    /**
     * Used both for the disabled primary button and for the sticky banner's enrol button, so new
     * fields here appear in both places.
     */
    data class PrimaryButtonData(
        @SerializedName("bgColor")
        val bgColor: String?,
        @SerializedName("titleColor")
        val titleColor: String?
    )

    /**
     * Used both as a theme-wide text button and as the banner's remind button. The hover field is
     * a single string, unlike the hover object in PrimaryButton.
     */
    data class TextButton(
        @SerializedName("titleColor")
        val titleColor: String?,
        @SerializedName("disabledColor")
        val disabledColor: String?,
        @SerializedName("hover")
        val hover: String?
    )

    /**
     * Keeps the title colour apart for the disabled and hover states, while one border colour
     * serves every state.
     */
    data class BorderedButton(
        @SerializedName("titleColor")
        val titleColor: String?,
        @SerializedName("disabledTitleColor")
        val disabledTitleColor: String?,
        @SerializedName("hoverTitle")
        val hoverTitle: String?,
        @SerializedName("borderColor")
        val borderColor: String?
    )

    /**
     * Has only a normal and a disabled title colour, with no hover entry.
     */
    data class HyperLinkButton(
        @SerializedName("titleColor")
        val titleColor: String?,
        @SerializedName("disabledTitleColor")
        val disabledTitleColor: String?
    )

    /**
     * One colour for the selected state and one for the normal state.
     */
    data class RadioButton(
        @SerializedName("selectedColor")
        val selectedColor: String?,
        @SerializedName("normalColor")
        val normalColor: String?
    )

    /**
     * Active and inactive items each get their own text colour and background colour.
     */
    data class SegmentControl(
        @SerializedName("activeItemTextColor")
        val activeItemTextColor: String?,
        @SerializedName("activeItemBGColor")
        val activeItemBGColor: String?,
        @SerializedName("inactiveItemTextColor")
        val inactiveItemTextColor: String?,
        @SerializedName("inactiveItemBGColor")
        val inactiveItemBGColor: String?
    )

    /**
     * The selection line colour is separate from the two text colours.
     */
    data class PagerTabBar(
        @SerializedName("selectionLineColor")
        val selectionLineColor: String?,
        @SerializedName("textColor")
        val textColor: String?,
        @SerializedName("selectedTextColor")
        val selectedTextColor: String?
    )

    /**
     * The tootTip properties read the JSON keys toolTipBGColor and toolTipTextColor, as set by
     * their annotations.
     */
    data class BarGraphCard(
        @SerializedName("toolTipBGColor")
        val tootTipBGColor: String?,
        @SerializedName("toolTipTextColor")
        val tootTipTextColor: String?,
        @SerializedName("statsBarColor")
        val statsBarColor: String?,
        @SerializedName("statsBarSelectedColor")
        val statsBarSelectedColor: String?,
        @SerializedName("pinColor")
        val pinColor: String?,
        @SerializedName("toggleIconSelectedColor")
        val toggleIconSelectedColor: String?
    )

    /**
     * Uses the same tooltip key mapping as BarGraphCard and adds line colours and an optional fill
     * gradient.
     */
    data class AreaGraphCard(
        @SerializedName("toolTipBGColor")
        val tootTipBGColor: String?,
        @SerializedName("toolTipTextColor")
        val tootTipTextColor: String?,
        @SerializedName("lineColor")
        val lineColor: String?,
        @SerializedName("lineDotColor")
        val lineDotColor: String?,
        @SerializedName("lineDotCircleColor")
        val lineDotCircleColor: String?,
        @SerializedName("fillGradient")
        val fillGradient: AreaGraphCardFillGradient?,
        @SerializedName("pinColor")
        val pinColor: String?,
        @SerializedName("toggleIconSelectedColor")
        val toggleIconSelectedColor: String?
    )

    /**
     * Holds only a top colour and a bottom colour, unlike the fuller PrimaryButtonGradient.
     */
    data class AreaGraphCardFillGradient(
        @SerializedName("topColor")
        val topColor: String?,
        @SerializedName("bottomColor")
        val bottomColor: String?
    )

    /**
     * One colour fills the selected circle, and another colours every circle's border.
     */
    data class PageControl(
        @SerializedName("selectedCircleColor")
        val selectedCircleColor: String?,
        @SerializedName("circleBorderColor")
        val circleBorderColor: String?
    )

    /**
     * The separatrorLineColor key must keep that exact spelling to match the JSON.
     */
    data class TopToolBar(
        @SerializedName("bgColor")
        val bgColor: String?,
        @SerializedName("separatrorLineColor")
        val separatrorLineColor: String?
    )

    /**
     * Border, background and separator colours apply to all cards alike.
     */
    data class Cards(
        @SerializedName("borderColor")
        val borderColor: String?,
        @SerializedName("cardBgColor")
        val cardBgColor: String?,
        @SerializedName("separatorColor")
        val separatorColor: String?
    )

    /**
     * Icon and title colours each come in normal and selected forms.
     */
    data class BottomTabBar(
        @SerializedName("bgColor")
        val bgColor: String?,
        @SerializedName("iconColor")
        val iconColor: String?,
        @SerializedName("titleColor")
        val titleColor: String?,
        @SerializedName("selectedIconColor")
        val selectedIconColor: String?,
        @SerializedName("selectedTitleColor")
        val selectedTitleColor: String?
    )

    /**
     * Nests the reused PrimaryButtonData and TextButton types, so the banner's buttons follow any
     * change to those shared types.
     */
    data class StickyChallengeBanner(
        @SerializedName("bgColor")
        val bgColor: String?,
        @SerializedName("trophyIconColor")
        val trophyIconColor: String?,
        @SerializedName("dismissButtonIconColor")
        val dismissButtonIconColor: String?,
        @SerializedName("titleColor")
        val titleColor: String?,
        @SerializedName("enrolButton")
        val enrolButton: PrimaryButtonData?,
        @SerializedName("remindMeNextButton")
        val remindMeNextButton: TextButton?
    )
}
