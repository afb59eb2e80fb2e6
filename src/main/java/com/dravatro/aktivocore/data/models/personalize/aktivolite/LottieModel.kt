package com.dravatro.aktivocore.data.models.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

data class LottieModel(
    var rawLottieJson: String = "",
    var url: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawLottieJson)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LottieModel> {
        /**
         * Both reads are non-null asserted, so a null string in the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel): LottieModel {
            return LottieModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LottieModel?> {
            return arrayOfNulls(size)
        }
    }
}
