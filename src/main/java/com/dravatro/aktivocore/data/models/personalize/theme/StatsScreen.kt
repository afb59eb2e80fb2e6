/*
 * Groups two nested Parcelable holders, each carrying one icon color string, into a single
 * Parcelable. writeToParcel delegates to each child's writeToParcel, so their strings go into the
 * same parcel back to back with no marker between them. createFromParcel calls each child's
 * CREATOR in that same order. Because both children read in sequence from one shared parcel
 * position, swapping the order on either side hands each child the other's color.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable

data class StatsScreen(
    var weekMonthPicker: WeekMonthPicker = WeekMonthPicker(),
    var statsCard: StatsCard = StatsCard()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        weekMonthPicker.writeToParcel(parcel, flags)
        statsCard.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<StatsScreen> {
        override fun createFromParcel(parcel: Parcel): StatsScreen {
            // Named arguments don't change the read order, since Kotlin evaluates them as written,
            // so WeekMonthPicker reads first, matching the write order.
            return StatsScreen(
                weekMonthPicker = WeekMonthPicker.createFromParcel(parcel),
                statsCard = StatsCard.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StatsScreen?> {
            return arrayOfNulls(size)
        }

    }

    data class WeekMonthPicker(
        var iconColor: String = "#1E5A94"
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(iconColor)
        }

        companion object CREATOR : Parcelable.Creator<WeekMonthPicker> {
            override fun createFromParcel(parcel: Parcel): WeekMonthPicker {
                return WeekMonthPicker(
                    parcel.run {
                        // Reads exactly one string, leaving the parcel positioned at the next
                        // child's data.
                        readString()!!
                    }
                )
            }

            override fun newArray(size: Int): Array<WeekMonthPicker?> {
                return arrayOfNulls(size)
            }

        }
    }

    data class StatsCard(
        var headerIconColor: String = "#1E5A94"
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(headerIconColor)
        }

        companion object CREATOR : Parcelable.Creator<StatsCard> {
            override fun createFromParcel(parcel: Parcel): StatsCard {
                return StatsCard(
                    parcel.run {
                        // The !! throws if the string read here was null.
                        readString()!!
                    }
                )
            }

            override fun newArray(size: Int): Array<StatsCard?> {
                return arrayOfNulls(size)
            }

        }
    }
}
