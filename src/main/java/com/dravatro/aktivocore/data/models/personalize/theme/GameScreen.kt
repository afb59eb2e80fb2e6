/*
 * Holds a list of per-level theme entries, each a type string plus a theme of seven strings, and
 * copies it through an Android Parcel by hand. Writing goes top-down: the list count, then each
 * entry's type, then that entry's seven theme strings. Each createFromParcel reads back in exactly
 * that order, so the write and read sides must stay in step.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class GameScreen(
    var levelThemes: ArrayList<GameScreenThemesData> = ArrayList()
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many entries follow; an empty list
        // writes only 0.
        parcel.writeInt(levelThemes.size)
        levelThemes.forEach {
            // Entries are written inline with no class name, so reading must call
            // GameScreenThemesData.CREATOR directly.
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameScreen> {
        override fun createFromParcel(parcel: Parcel): GameScreen {
            // Count first, then each entry written without a type marker
            val size = parcel.readInt()
            val list = ArrayList<GameScreenThemesData>(size)
            // Reads exactly size entries; for example, size 2 consumes two blocks of eight strings
            // each (one type plus seven theme strings).
            repeat(size) {
                list.add(GameScreenThemesData.CREATOR.createFromParcel(parcel))
            }
            return GameScreen(list)
        }

        override fun newArray(size: Int): Array<GameScreen?> {
            return arrayOfNulls(size)
        }
    }


    data class GameScreenThemesData(
        var type: String = "bronze",
        var theme: GameScreenThemesDataTheme = GameScreenThemesDataTheme()
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The type is written before the theme, which matches the order createFromParcel reads
            // them in.
            parcel.writeString(type)
            theme.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameScreenThemesData> {
            override fun createFromParcel(parcel: Parcel): GameScreenThemesData {
                // readString gives null for a null entry and !! then throws; the non-null String
                // fields mean writeToParcel never writes null.
                return GameScreenThemesData(
                    parcel.readString()!!,
                    GameScreenThemesDataTheme.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<GameScreenThemesData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class GameScreenThemesDataTheme(
        var startColor: String = "BB7542",
        var endColor: String = "BB7542",
        var startColorTb: String = "BB7542",
        var endColorTb: String = "BB7542",
        var tabTextColor: String = "BB7542",
        var textColor: String = "BB7542",
        var bgImageUrl: String = "BB7542",
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The seven strings go out in declaration order; a new field needs the same position
            // here and in createFromParcel.
            parcel.writeString(startColor)
            parcel.writeString(endColor)
            parcel.writeString(startColorTb)
            parcel.writeString(endColorTb)
            parcel.writeString(tabTextColor)
            parcel.writeString(textColor)
            parcel.writeString(bgImageUrl)

        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GameScreenThemesDataTheme> {
            override fun createFromParcel(parcel: Parcel): GameScreenThemesDataTheme {
                // Arguments are positional, so the first string read becomes startColor and the
                // seventh becomes bgImageUrl.
                return GameScreenThemesDataTheme(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<GameScreenThemesDataTheme?> {
                return arrayOfNulls(size)
            }
        }
    }
}
