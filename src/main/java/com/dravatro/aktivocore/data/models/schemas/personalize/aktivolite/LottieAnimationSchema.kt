/*
 * Holds a Lottie animation as inline JSON text, as a URL, or as both. Gson reads it, with the raw
 * field passing through RawLottieLoader. It is parcelled as two nullable strings, and Creator
 * reads them back in the same order.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class LottieAnimationSchema(
    @JsonAdapter(RawLottieLoader::class)
    @SerializedName("raw")
    val rawLottieJson: String?,
    @SerializedName("url")
    val url: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rawLottieJson)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LottieAnimationSchema> {
        override fun createFromParcel(parcel: Parcel): LottieAnimationSchema {
            // The two strings are read in write order; swapping them would put the URL into
            // rawLottieJson.
            return LottieAnimationSchema(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LottieAnimationSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LottieAnimationSchema> = Creator()
    }
}
