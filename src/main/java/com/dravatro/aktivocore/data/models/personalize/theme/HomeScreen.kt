/*
 * Holds colour settings for home-screen cards as hex strings and carries them across Android
 * Parcels. HomeScreen nests five card types, and ScoreNotificationCard nests a button type. Each
 * type writes its fields to the Parcel and has a Creator that reads them back in the same order.
 * Writing goes top-down, with each child written inline onto the shared Parcel and no separators.
 * Every type also offers defaultFromConfig, which builds an instance from fixed hex values, and
 * HomeScreen's constructor defaults call those same functions.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * Each property defaults to its card's defaultFromConfig(), so HomeScreen() with no arguments
 * equals HomeScreen.defaultFromConfig() under data-class equality.
 */
data class HomeScreen(
    var yesterdayCard: YesterdayCard = YesterdayCard.defaultFromConfig(),
    var todayCard: TodayCard = TodayCard.defaultFromConfig(),
    var aktivoScore: AktivoScore = AktivoScore.defaultFromConfig(),
    var scoreExplainerCard: ScoreExplainerCard = ScoreExplainerCard.defaultFromConfig(),
    var scoreNotificationCard: ScoreNotificationCard = ScoreNotificationCard.defaultFromConfig()
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Children are written by calling their writeToParcel directly rather than writeParcelable, so
     * no class name or null marker comes before them. The order here must match HomeScreen.Creator
     * exactly, or each reader would consume another card's strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        yesterdayCard.writeToParcel(parcel, flags)
        todayCard.writeToParcel(parcel, flags)
        aktivoScore.writeToParcel(parcel, flags)
        scoreExplainerCard.writeToParcel(parcel, flags)
        scoreNotificationCard.writeToParcel(parcel, flags)
    }

    /**
     * Six colour strings, written and read in declaration order.
     */
    data class YesterdayCard(
        var bgColor: String,
        var textColor: String,
        var iconColor: String,
        var goalTextColor: String,
        var borderColor: String,
        var dividerColor: String
    ) : Parcelable {

        /**
         * The write order must mirror createFromParcel below, from bgColor first to dividerColor
         * last.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bgColor)
            parcel.writeString(textColor)
            parcel.writeString(iconColor)
            parcel.writeString(goalTextColor)
            parcel.writeString(borderColor)
            parcel.writeString(dividerColor)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<YesterdayCard> {
            /**
             * Each readString()!! throws NullPointerException if the value read is null, so a
             * parcel must carry all six strings non-null.
             */
            override fun createFromParcel(parcel: Parcel) = YesterdayCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            /**
             * Returns an array of the requested size filled with nulls, as the Parcelable.Creator
             * contract expects.
             */
            override fun newArray(size: Int) = arrayOfNulls<YesterdayCard>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<YesterdayCard> = Creator()

            /**
             * Values are #RRGGBB strings, for example bgColor "#FFFFFF" and textColor "#242424".
             */
            fun defaultFromConfig() = YesterdayCard(
                "#FFFFFF",
                "#242424",
                "#1E5A94",
                "#1E5A94",
                "#DBDEE1",
                "#E8ECF0"
            )
        }
    }

    data class TodayCard(
        var bgColor: String,
        var iconColor: String,
        var textColor: String
    ) : Parcelable {

        /**
         * Three strings in declaration order: bgColor, iconColor, textColor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bgColor)
            parcel.writeString(iconColor)
            parcel.writeString(textColor)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<TodayCard> {
            /**
             * Reads positionally, so the strings must arrive in the order writeToParcel used.
             */
            override fun createFromParcel(parcel: Parcel) = TodayCard(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<TodayCard>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TodayCard> = Creator()

            fun defaultFromConfig() = TodayCard(
                "#1E5A94",
                "#A5BDD4",
                "#FFFFFF"
            )
        }
    }

    data class AktivoScore(
        var gradientStart: String,
        var gradientEnd: String,
        var scoreCountLabelColor: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The two gradient ends are written before the label colour, and the Creator reads
            // them back in that order.
            parcel.writeString(gradientStart)
            parcel.writeString(gradientEnd)
            parcel.writeString(scoreCountLabelColor)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<AktivoScore> {
            /**
             * Positional reading binds the first string to gradientStart, the second to
             * gradientEnd and the third to scoreCountLabelColor.
             */
            override fun createFromParcel(parcel: Parcel) = AktivoScore(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AktivoScore>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AktivoScore> = Creator()

            fun defaultFromConfig() = AktivoScore(
                "#3F81C1",
                "#074C8E",
                "#1E5A94"
            )
        }
    }

    data class ScoreExplainerCard(
        var headerBGColor: String,
        var headerTitleColor: String
    ) : Parcelable {

        /**
         * Writes only two strings, so this card takes up two reads in the parent's sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(headerBGColor)
            parcel.writeString(headerTitleColor)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<ScoreExplainerCard> {
            override fun createFromParcel(parcel: Parcel) = ScoreExplainerCard(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<ScoreExplainerCard>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScoreExplainerCard> = Creator()

            fun defaultFromConfig() = ScoreExplainerCard(
                "#1E5A94",
                "#FFFFFF"
            )
        }
    }

    data class ScoreNotificationCard(
        var bgColor: String,
        var textColor: String,
        var button: ScoreNotificationCardButton
    ) : Parcelable {

        /**
         * The button is written inline after the two strings, adding three more strings, so this
         * card takes up five reads in total.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bgColor)
            parcel.writeString(textColor)
            button.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<ScoreNotificationCard> {
            /**
             * Positional and named arguments are mixed here. The two readString calls fill bgColor
             * and textColor, and the button is read third, matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = ScoreNotificationCard(
                parcel.readString()!!,
                parcel.readString()!!,
                button = ScoreNotificationCardButton.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ScoreNotificationCard>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScoreNotificationCard> = Creator()

            /**
             * Builds the nested button from its own defaultFromConfig, so each call produces a
             * fresh button instance.
             */
            fun defaultFromConfig() = ScoreNotificationCard(
                "#1E5A94",
                "#FFFFFF",
                ScoreNotificationCardButton.defaultFromConfig()
            )
        }
    }

    data class ScoreNotificationCardButton(
        var bgColor: String,
        var textColor: String,
        var borderColor: String
    ) : Parcelable {

        /**
         * Three strings in declaration order, read back by the Creator below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bgColor)
            parcel.writeString(textColor)
            parcel.writeString(borderColor)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<ScoreNotificationCardButton> {
            /**
             * Called by ScoreNotificationCard.Creator in the middle of a larger read, so it must
             * consume exactly three strings and no more.
             */
            override fun createFromParcel(parcel: Parcel): ScoreNotificationCardButton {
                return ScoreNotificationCardButton(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ScoreNotificationCardButton?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScoreNotificationCardButton> = Creator()

            /**
             * Both textColor and borderColor default to "#FFFFFF".
             */
            fun defaultFromConfig() = ScoreNotificationCardButton(
                "#1E5A94",
                "#FFFFFF",
                "#FFFFFF",
            )
        }
    }

    /**
     * Reads the five cards in the order writeToParcel wrote them, and each nested Creator leaves
     * the parcel at the start of the next card. Worked count: 6 + 3 + 3 + 2 + (2 + 3) = 19 strings
     * read for one HomeScreen.
     */
    class Creator : Parcelable.Creator<HomeScreen> {
        override fun createFromParcel(parcel: Parcel) = HomeScreen(
            yesterdayCard = YesterdayCard.CREATOR.createFromParcel(parcel),
            todayCard = TodayCard.CREATOR.createFromParcel(parcel),
            aktivoScore = AktivoScore.CREATOR.createFromParcel(parcel),
            scoreExplainerCard = ScoreExplainerCard.CREATOR.createFromParcel(parcel),
            scoreNotificationCard = ScoreNotificationCard.CREATOR.createFromParcel(parcel)
        )

        /**
         * Produces a null-filled array for Parcel array reads.
         */
        override fun newArray(size: Int) = arrayOfNulls<HomeScreen>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeScreen> = Creator()

        /**
         * Uses the same values as the constructor's default arguments, naming each card
         * explicitly.
         */
        fun defaultFromConfig() = HomeScreen(
            yesterdayCard = YesterdayCard.defaultFromConfig(),
            todayCard = TodayCard.defaultFromConfig(),
            aktivoScore = AktivoScore.defaultFromConfig(),
            scoreExplainerCard = ScoreExplainerCard.defaultFromConfig(),
            scoreNotificationCard = ScoreNotificationCard.defaultFromConfig()
        )
    }
}
