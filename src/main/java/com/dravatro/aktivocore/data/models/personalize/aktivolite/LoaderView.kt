package com.dravatro.aktivocore.data.models.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

data class LoaderView(
    var lottieModel: LottieModel = LottieModel()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        lottieModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoaderView> {
        override fun createFromParcel(parcel: Parcel): LoaderView {
            // Reading goes straight to LottieModel's CREATOR, which matches the inline write that
            // has no type header.
            return LoaderView(LottieModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<LoaderView?> {
            return arrayOfNulls(size)
        }
    }
}
