/*
 * Holds the colour settings of a primary button for its disabled, enabled and hover states and
 * flattens them into an Android Parcel. Each writeToParcel writes its own fields and then
 * delegates to its nested parts in a fixed order. Each matching CREATOR reads the values back in
 * exactly that order, since the parcel carries no field names or markers. A new field must
 * therefore sit at the same position in both paths.
 */
package com.dravatro.aktivocore.data.models.personalize.theme

import android.os.Parcel
import android.os.Parcelable

data class PrimaryButton(
    var disabled: PrimaryButtonData = PrimaryButtonData(),
    var enabled: PrimaryButtonDataWithGradient = PrimaryButtonDataWithGradient(),
    var hover: PrimaryButtonDataWithGradient = PrimaryButtonDataWithGradient()
) : Parcelable {

    /**
     * Writes the three states back to back: disabled takes two strings, while enabled and hover
     * each take two strings followed by their gradient's five values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        disabled.writeToParcel(parcel, flags)
        enabled.writeToParcel(parcel, flags)
        hover.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class PrimaryButtonData(
        var bgColor: String = "#AAC0D6",
        var titleColor: String = "#FFFFFF"
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bgColor)
            parcel.writeString(titleColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads bgColor then titleColor, matching the write order; the non-null assertions hold
         * because both fields are non-null strings when written.
         */
        companion object CREATOR : Parcelable.Creator<PrimaryButtonData> {
            override fun createFromParcel(parcel: Parcel): PrimaryButtonData {
                return PrimaryButtonData(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PrimaryButtonData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Has the same two colours as PrimaryButtonData plus a gradient, and is used for the enabled
     * and hover states.
     */
    data class PrimaryButtonDataWithGradient(
        var bgColor: String = "#AAC0D6",
        var titleColor: String = "#FFFFFF",
        var gradient: PrimaryButtonGradient = PrimaryButtonGradient(),
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bgColor)
            parcel.writeString(titleColor)
            // The gradient's values follow the two colours inline, so the reader calls the
            // gradient CREATOR straight after reading both strings.
            gradient.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PrimaryButtonDataWithGradient> {
            override fun createFromParcel(parcel: Parcel): PrimaryButtonDataWithGradient {
                return PrimaryButtonDataWithGradient(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    PrimaryButtonGradient.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PrimaryButtonDataWithGradient?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class PrimaryButtonGradient(
        var gradiantType: String = "",
        var gradiantColors: ArrayList<String> = arrayListOf(),
        var startPoint: Int = 0,
        var endPoint: Int = 0,
        var locations: ArrayList<String> = arrayListOf()
    ) : Parcelable {

        /**
         * Writes five values: the type string, the colour list, start and end ints, then the
         * locations list; reordering them on either side shifts every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(gradiantType)
            parcel.writeStringList(gradiantColors)
            parcel.writeInt(startPoint)
            parcel.writeInt(endPoint)
            parcel.writeStringList(locations)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PrimaryButtonGradient> {
            override fun createFromParcel(parcel: Parcel): PrimaryButtonGradient {
                return PrimaryButtonGradient(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!
                )
            }

            override fun newArray(size: Int): Array<PrimaryButtonGradient?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads disabled, enabled, then hover, mirroring writeToParcel; the two gradient states share
     * one layout, so swapping them in either method would exchange their colours without any
     * error.
     */
    companion object CREATOR : Parcelable.Creator<PrimaryButton> {
        override fun createFromParcel(parcel: Parcel): PrimaryButton {
            return PrimaryButton(
                PrimaryButtonData.CREATOR.createFromParcel(parcel),
                PrimaryButtonDataWithGradient.CREATOR.createFromParcel(parcel),
                PrimaryButtonDataWithGradient.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PrimaryButton?> {
            return arrayOfNulls(size)
        }
    }
}
