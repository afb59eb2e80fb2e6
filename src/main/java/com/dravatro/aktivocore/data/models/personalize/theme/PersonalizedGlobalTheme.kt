/*
 * Models an app-wide colour theme as a tree of Kotlin data classes whose fields are colour
 * strings, and gives every value a fixed hex default. The whole tree is Parcelable, so it can
 * travel between Android components. Writing walks the tree depth first: each class appends its
 * own strings in declaration order, then hands the same Parcel to each nested object's
 * writeToParcel at that point. Reading mirrors this through each nested type's CREATOR and takes
 * values in the same order. A Parcel carries no field names, so the read order and the write order
 * of every class must stay in step.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Every property has a default, so PersonalizedGlobalTheme() yields a complete theme starting from
 * style "dark". Default arguments are evaluated on each construction, so each instance gets its
 * own nested objects from the defaultFromConfig calls rather than one shared set. That matters
 * because all these properties, and most nested fields, are var. The generated copy() is shallow:
 * a copy shares nested objects such as cards with the original, so setting copy.cards.cardBgColor
 * changes both.
 */
data class PersonalizedGlobalTheme(
    var style: String = "dark",
    var themeColor: String = "#1E5A94",
    var baseColor: String = "#FFFFFF",
    var themeTextColor: String = "#FFFFFF",
    var bulletColor: String = "#1E5A94",
    var primaryButton: PrimaryButton = PrimaryButton(),
    var textButton: TextButton = TextButton.defaultFromConfig(),
    var borderedButton: BorderedButton = BorderedButton.defaultFromConfig(),
    var hyperLinkButton: HyperLinkButton = HyperLinkButton.defaultFromConfig(),
    var radioButton: RadioButton = RadioButton.defaultFromConfig(),
    var segmentControl: SegmentControl = SegmentControl.defaultFromConfig(),
    var pagerTabBar: PagerTabBar = PagerTabBar.defaultFromConfig(),
    var barGraphCard: BarGraphCard = BarGraphCard.defaultFromConfig(),
    var areaGraphCard: AreaGraphCard = AreaGraphCard.defaultFromConfig(),
    var pageControl: PageControl = PageControl.defaultFromConfig(),
    var topToolBar: TopToolBar = TopToolBar.defaultFromConfig(),
    var cards: Cards = Cards.defaultFromConfig(),
    var bottomTabBar: BottomTabBar = BottomTabBar.defaultFromConfig(),
    var stickyChallengeBanner: StickyChallengeBanner=StickyChallengeBanner.defaultFromConfig()
) : Parcelable {
    /**
     * Rebuilds a theme from a Parcel produced by writeToParcel. It reads five strings, then
     * fourteen nested objects inline through their CREATOR fields, matching the write sequence one
     * for one. Kotlin evaluates these arguments left to right, and that is what fixes the read
     * order. The !! turns a null read from a string slot into a NullPointerException here, instead
     * of placing a null in a non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        PrimaryButton.CREATOR.createFromParcel(parcel),
        TextButton.CREATOR.createFromParcel(parcel),
        BorderedButton.CREATOR.createFromParcel(parcel),
        HyperLinkButton.CREATOR.createFromParcel(parcel),
        RadioButton.CREATOR.createFromParcel(parcel),
        SegmentControl.CREATOR.createFromParcel(parcel),
        PagerTabBar.CREATOR.createFromParcel(parcel),
        BarGraphCard.CREATOR.createFromParcel(parcel),
        AreaGraphCard.CREATOR.createFromParcel(parcel),
        PageControl.CREATOR.createFromParcel(parcel),
        TopToolBar.CREATOR.createFromParcel(parcel),
        Cards.CREATOR.createFromParcel(parcel),
        BottomTabBar.CREATOR.createFromParcel(parcel),
        StickyChallengeBanner.CREATOR.createFromParcel(parcel),
        )

    /**
     * Nested objects are written by calling their own writeToParcel rather than
     * Parcel.writeParcelable, so no class name or null marker comes before them. The reader
     * therefore has to know each type by its position, and none of these properties may be null.
     * Leaving out the PrimaryButton values, a theme writes 57 strings: 5 here, 3 TextButton, 4
     * BorderedButton, 2 HyperLinkButton, 2 RadioButton, 4 SegmentControl, 3 PagerTabBar, 6
     * BarGraphCard, 9 AreaGraphCard with its gradient, 2 PageControl, 2 TopToolBar, 3 Cards, 5
     * BottomTabBar and 7 StickyChallengeBanner.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(style)
        parcel.writeString(themeColor)
        parcel.writeString(baseColor)
        parcel.writeString(themeTextColor)
        parcel.writeString(bulletColor)
        // From here on each call appends that nested object's own fields, so adding or reordering
        // a field in any nested class shifts every later value. For example, if TextButton wrote a
        // fourth string that its reader skipped, BorderedButton.titleColor would receive that
        // string and each later field would be one place off.
        primaryButton.writeToParcel(parcel, flags)
        textButton.writeToParcel(parcel, flags)
        borderedButton.writeToParcel(parcel, flags)
        hyperLinkButton.writeToParcel(parcel, flags)
        radioButton.writeToParcel(parcel, flags)
        segmentControl.writeToParcel(parcel, flags)
        pagerTabBar.writeToParcel(parcel, flags)
        barGraphCard.writeToParcel(parcel, flags)
        areaGraphCard.writeToParcel(parcel, flags)
        pageControl.writeToParcel(parcel, flags)
        topToolBar.writeToParcel(parcel, flags)
        cards.writeToParcel(parcel, flags)
        bottomTabBar.writeToParcel(parcel, flags)
        // stickyChallengeBanner is written last and read last, so a new theme property appended
        // here must be read after StickyChallengeBanner.CREATOR as well.
        stickyChallengeBanner.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because no field holds a file descriptor; every nested class does the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PersonalizedGlobalTheme> {
            override fun createFromParcel(parcel: Parcel): PersonalizedGlobalTheme {
                return PersonalizedGlobalTheme(parcel)
            }

            // Supplies an empty typed array of the requested size for array unparcelling; every
            // slot starts as null.
            override fun newArray(size: Int): Array<PersonalizedGlobalTheme?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three colour strings with no property defaults; defaultFromConfig supplies them, and in
     * parcel form they are the same three strings in declaration order.
     */
    @Keep
    data class PagerTabBar(
        var selectionLineColor: String,
        var textColor: String,
        var selectedTextColor: String
    ) : Parcelable {
        companion object {
            /**
             * Returns a new instance on every call, built only from literal hex strings. Nothing
             * is read from outside, so every call gives equal values; the other defaultFromConfig
             * functions here work the same way.
             */
            fun defaultFromConfig(): PagerTabBar {
                return PagerTabBar("#1E5A94", "#677683", "#1E5A94")
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PagerTabBar> {
                override fun createFromParcel(parcel: Parcel): PagerTabBar {
                    return PagerTabBar(parcel)
                }

                override fun newArray(size: Int): Array<PagerTabBar?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads the strings in the order writeToParcel wrote them; swapping textColor and
         * selectedTextColor in only one of the two places would exchange them silently, since both
         * are plain strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(selectionLineColor)
            parcel.writeString(textColor)
            parcel.writeString(selectedTextColor)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Every field is a String, and nothing here checks that it holds a colour, so any text set on
     * it is parcelled and read back unchanged.
     */
    @Keep
    data class BarGraphCard(
        var tootTipBGColor: String,
        var tootTipTextColor: String,
        var statsBarColor: String,
        var statsBarSelectedColor: String,
        var pinColor: String,
        var toggleIconSelectedColor: String
    ) : Parcelable {
        companion object {
            /**
             * Four of the six defaults are #1E5A94; tootTipTextColor is white and
             * statsBarSelectedColor is #628CB4.
             */
            fun defaultFromConfig(): BarGraphCard {
                return BarGraphCard(
                    "#1E5A94",
                    "#FFFFFF",
                    "#1E5A94",
                    "#628CB4",
                    "#1E5A94",
                    "#1E5A94"
                )
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<BarGraphCard> {
                override fun createFromParcel(parcel: Parcel): BarGraphCard {
                    return BarGraphCard(parcel)
                }

                override fun newArray(size: Int): Array<BarGraphCard?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Six reads match the six writes below; the trailing comma after the last argument is
         * allowed by Kotlin and changes nothing.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tootTipBGColor)
            parcel.writeString(tootTipTextColor)
            parcel.writeString(statsBarColor)
            parcel.writeString(statsBarSelectedColor)
            parcel.writeString(pinColor)
            parcel.writeString(toggleIconSelectedColor)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Apart from StickyChallengeBanner, this is the only nested class here that holds another
     * Parcelable: fillGradient, placed sixth, between lineDotCircleColor and pinColor.
     */
    @Keep
    data class AreaGraphCard(
        var toolTipBGColor: String,
        var toolTipTextColor: String,
        var lineColor: String,
        var lineDotColor: String,
        var lineDotCircleColor: String,
        var fillGradient: AreaGraphCardFillGradient,
        var pinColor: String,
        var toggleIconSelectedColor: String
    ) : Parcelable {
        companion object {
            fun defaultFromConfig(): AreaGraphCard {
                return AreaGraphCard(
                    "#1E5A94",
                    "#FFFFFF",
                    "#1E5A94",
                    "#1E5A94",
                    "#1E5A94",
                    AreaGraphCardFillGradient.defaultFromConfig(),
                    "#1E5A94",
                    "#1E5A94",
                )
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AreaGraphCard> {
                override fun createFromParcel(parcel: Parcel): AreaGraphCard {
                    return AreaGraphCard(parcel)
                }

                override fun newArray(size: Int): Array<AreaGraphCard?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads five strings, then the two gradient strings through
         * AreaGraphCardFillGradient.CREATOR, then the last two strings. The gradient sits
         * mid-stream, so its two values must be taken exactly at that position for pinColor to
         * line up.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            AreaGraphCardFillGradient.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(toolTipBGColor)
            parcel.writeString(toolTipTextColor)
            parcel.writeString(lineColor)
            parcel.writeString(lineDotColor)
            parcel.writeString(lineDotCircleColor)
            // Written inline at the same point the constructor reads it, so topColor and
            // bottomColor become strings six and seven of this object's nine.
            fillGradient.writeToParcel(parcel, flags)
            parcel.writeString(pinColor)
            parcel.writeString(toggleIconSelectedColor)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * A pair of colours, used in this file only by AreaGraphCard, whose default pairs #BEEBFF for
     * topColor with #FDFFFF for bottomColor.
     */
    @Keep
    data class AreaGraphCardFillGradient(var topColor: String, var bottomColor: String) :
        Parcelable {

        /**
         * topColor is read before bottomColor, matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(topColor)
            parcel.writeString(bottomColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            fun defaultFromConfig(): AreaGraphCardFillGradient {
                return AreaGraphCardFillGradient(
                    "#BEEBFF",
                    "#FDFFFF"
                )
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<AreaGraphCardFillGradient> {
                override fun createFromParcel(parcel: Parcel): AreaGraphCardFillGradient {
                    return AreaGraphCardFillGradient(parcel)
                }

                override fun newArray(size: Int): Array<AreaGraphCardFillGradient?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Two strings; the default gives both fields the same #1E5A94.
     */
    @Keep
    data class PageControl(var selectedCircleColor: String, var circleBorderColor: String) :
        Parcelable {
        companion object {
            fun defaultFromConfig(): PageControl {
                return PageControl("#1E5A94", "#1E5A94")
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<PageControl> {
                override fun createFromParcel(parcel: Parcel): PageControl {
                    return PageControl(parcel)
                }

                override fun newArray(size: Int): Array<PageControl?> {
                    return arrayOfNulls(size)
                }
            }
        }

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(selectedCircleColor)
            parcel.writeString(circleBorderColor)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Keeps the property name separatrorLineColor as it is spelled. Renaming it would not change
     * the parcel layout, which depends only on position, but every caller would need the new name.
     */
    @Keep
    data class TopToolBar(var bgColor: String, var separatrorLineColor: String) : Parcelable {
        companion object {
            fun defaultFromConfig(): TopToolBar {
                return TopToolBar("#FFFFFF", "#DBDEE1")
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<TopToolBar> {
                override fun createFromParcel(parcel: Parcel): TopToolBar {
                    return TopToolBar(parcel)
                }

                override fun newArray(size: Int): Array<TopToolBar?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * bgColor is read first, then separatrorLineColor.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bgColor)
            parcel.writeString(separatrorLineColor)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * hoverTitle holds a colour string like its neighbours; its default is #1A5388.
     */
    @Keep
    data class BorderedButton(
        var titleColor: String,
        var disabledTitleColor: String,
        var hoverTitle: String,
        var borderColor: String
    ) : Parcelable {
        companion object {
            fun defaultFromConfig(): BorderedButton {
                return BorderedButton("#1E5A94", "#AAC0D6", "#1A5388", "#DBDEE1")
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<BorderedButton> {
                override fun createFromParcel(parcel: Parcel): BorderedButton {
                    return BorderedButton(parcel)
                }

                override fun newArray(size: Int): Array<BorderedButton?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Four reads in the order titleColor, disabledTitleColor, hoverTitle, borderColor.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(titleColor)
            parcel.writeString(disabledTitleColor)
            parcel.writeString(hoverTitle)
            parcel.writeString(borderColor)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Also used as StickyChallengeBanner.remindMeNextButton, so a change to its fields or parcel
     * order affects both the theme's own textButton and that banner's part of the stream.
     */
    @Keep
    data class TextButton(var titleColor: String, var disabledColor: String, var hover: String) :
        Parcelable {

        companion object {
            fun defaultFromConfig(): TextButton {
                // These defaults equal the first three BorderedButton defaults: #1E5A94, #AAC0D6
                // and #1A5388.
                return TextButton("#1E5A94", "#AAC0D6", "#1A5388")
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<TextButton> {
                override fun createFromParcel(parcel: Parcel): TextButton {
                    return TextButton(parcel)
                }

                override fun newArray(size: Int): Array<TextButton?> {
                    return arrayOfNulls(size)
                }
            }
        }

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(titleColor)
            parcel.writeString(disabledColor)
            parcel.writeString(hover)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Two strings, with selectedColor before normalColor in both directions of parcelling.
     */
    @Keep
    data class RadioButton(var selectedColor: String, var normalColor: String) : Parcelable {
        companion object {
            fun defaultFromConfig(): RadioButton {
                return RadioButton("#1E5A94", "#DBDEE1")
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<RadioButton> {
                override fun createFromParcel(parcel: Parcel): RadioButton {
                    return RadioButton(parcel)
                }

                override fun newArray(size: Int): Array<RadioButton?> {
                    return arrayOfNulls(size)
                }
            }
        }

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(selectedColor)
            parcel.writeString(normalColor)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    @Keep
    data class HyperLinkButton(var titleColor: String, var disabledTitleColor: String) : Parcelable {
        companion object {
            fun defaultFromConfig(): HyperLinkButton {
                // The defaults are #242424 for titleColor and #ACACAC for disabledTitleColor.
                return HyperLinkButton("#242424", "#ACACAC")
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<HyperLinkButton> {
                override fun createFromParcel(parcel: Parcel): HyperLinkButton {
                    return HyperLinkButton(parcel)
                }

                override fun newArray(size: Int): Array<HyperLinkButton?> {
                    return arrayOfNulls(size)
                }
            }
        }

        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(titleColor)
            parcel.writeString(disabledTitleColor)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    @Keep
    data class Cards(
        var borderColor: String,
        var cardBgColor: String,
        var separatorColor: String
    ) : Parcelable {
        /**
         * Uses named arguments, but Kotlin evaluates arguments in the order they are written at
         * the call site, so the reads still run borderColor, cardBgColor, separatorColor. Moving
         * one of these lines would change which parcel value each field receives, even though the
         * names stay attached.
         */
        constructor(parcel: Parcel) : this(
            borderColor = parcel.readString()!!,
            cardBgColor = parcel.readString()!!,
            separatorColor = parcel.readString()!!,
        )

        companion object {

            // The defaults are a #DBDEE1 border, a white background and an #E8ECF0 separator.
            fun defaultFromConfig(): Cards {
                return Cards("#DBDEE1", "#FFFFFF", "#E8ECF0")
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Cards> {
                override fun createFromParcel(parcel: Parcel): Cards {
                    return Cards(parcel)
                }

                override fun newArray(size: Int): Array<Cards?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(borderColor)
            parcel.writeString(cardBgColor)
            parcel.writeString(separatorColor)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Unlike the other nested classes here, its properties are val, so a changed banner needs
     * copy(). The copy still shares remindMeNextButton, a TextButton whose fields are var and can
     * be changed in place.
     */
    @Keep
    data class StickyChallengeBanner(
        val bgColor: String,
        val trophyIconColor: String,
        val dismissButtonIconColor: String,
        val titleColor: String,
        val enrolButton: PrimaryButton,
        val remindMeNextButton: TextButton
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<StickyChallengeBanner> {
                override fun createFromParcel(parcel: Parcel): StickyChallengeBanner {
                    return StickyChallengeBanner(parcel)
                }

                override fun newArray(size: Int): Array<StickyChallengeBanner?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Builds a white-on-blue banner: bgColor is #1E5A94 and three fields are #ffffff,
             * written in lower case, which this file does not normalise. enrolButton passes three
             * arguments to PrimaryButton, the second built from two explicit colours and a default
             * PrimaryButtonGradient. remindMeNextButton is a fresh TextButton whose titleColor is
             * #ffffff instead of TextButton's default #1E5A94.
             */
            fun defaultFromConfig(): StickyChallengeBanner {
                return StickyChallengeBanner(
                    bgColor = "#1E5A94",
                    trophyIconColor = "#ffffff",
                    dismissButtonIconColor = "#ffffff",
                    titleColor = "#ffffff",
                    enrolButton = PrimaryButton(
                        PrimaryButton.PrimaryButtonData(),
                        PrimaryButton.PrimaryButtonDataWithGradient(
                            "#ffffff",
                            "#1E5A94",
                            PrimaryButton.PrimaryButtonGradient()
                        ),
                        PrimaryButton.PrimaryButtonDataWithGradient(),

                        ),
                    remindMeNextButton = TextButton(
                        titleColor = "#ffffff",
                        disabledColor = "#AAC0D6",
                        hover = "#1A5388"
                    )
                )
            }
        }

        /**
         * Reads four strings, then a whole PrimaryButton and a whole TextButton through their
         * creators. PrimaryButton itself decides how many values it takes, so its reader must take
         * exactly what its writer wrote, or remindMeNextButton starts at the wrong place.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            PrimaryButton.CREATOR.createFromParcel(parcel),
            TextButton.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bgColor)
            parcel.writeString(trophyIconColor)
            parcel.writeString(dismissButtonIconColor)
            parcel.writeString(titleColor)
            // The nested objects go after the four strings, matching the constructor above.
            enrolButton.writeToParcel(parcel, flags)
            remindMeNextButton.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Five strings; the default bar has a #000000 background, #7A8086 for the unselected icon and
     * title, and #FFFFFF for the selected ones.
     */
    @Keep
    data class BottomTabBar(
        var bgColor: String,
        var iconColor: String,
        var titleColor: String,
        var selectedIconColor: String,
        var selectedTitleColor: String
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BottomTabBar> {
                override fun createFromParcel(parcel: Parcel): BottomTabBar {
                    return BottomTabBar(parcel)
                }

                override fun newArray(size: Int): Array<BottomTabBar?> {
                    return arrayOfNulls(size)
                }
            }

            fun defaultFromConfig(): BottomTabBar {
                return BottomTabBar(
                    "#000000",
                    "#7A8086",
                    "#7A8086",
                    "#FFFFFF",
                    "#FFFFFF"
                )
            }
        }

        /**
         * Reads bgColor, iconColor, titleColor, selectedIconColor and selectedTitleColor in that
         * order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bgColor)
            parcel.writeString(iconColor)
            parcel.writeString(titleColor)
            parcel.writeString(selectedIconColor)
            parcel.writeString(selectedTitleColor)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Four strings in active and inactive pairs; by default the active item is white text on
     * #1E5A94 and the inactive item is #6A7177 text on white.
     */
    @Keep
    data class SegmentControl(
        var activeItemTextColor: String,
        var activeItemBGColor: String,
        var inactiveItemTextColor: String,
        var inactiveItemBGColor: String
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SegmentControl> {
                override fun createFromParcel(parcel: Parcel): SegmentControl {
                    return SegmentControl(parcel)
                }

                override fun newArray(size: Int): Array<SegmentControl?> {
                    return arrayOfNulls(size)
                }
            }

            fun defaultFromConfig(): SegmentControl {
                return SegmentControl(
                    "#FFFFFF",
                    "#1E5A94",
                    "#6A7177",
                    "#FFFFFF"
                )
            }
        }

        /**
         * Reads the active text, active background, inactive text and inactive background colours,
         * matching writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(activeItemTextColor)
            parcel.writeString(activeItemBGColor)
            parcel.writeString(inactiveItemTextColor)
            parcel.writeString(inactiveItemBGColor)
        }

        override fun describeContents(): Int {
            return 0
        }

    }
}
