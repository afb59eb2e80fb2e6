/*
 * Wraps an optional Lottie animation description for a loading view, decoded from JSON and passed
 * between components as a Parcelable. The parcel holds a presence flag, followed only when set by
 * the nested animation's own data.
 */
package com.dravatro.aktivocore.data.models.schemas.personalize.aktivolite

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoaderViewSchema(
    @SerializedName("lottie") val lottie: LottieAnimationSchema?
): Parcelable {

    // A presence flag (0 = null, 1 = present) precedes the nested value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (lottie == null) {
            parcel.writeInt(0)
            // Writing nothing after the 0 flag matches the reader, which skips the nested read
            // when it sees 0.
            return
        }
        parcel.writeInt(1)
        lottie.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoaderViewSchema> {
        override fun createFromParcel(parcel: Parcel): LoaderViewSchema {
            // Any nonzero flag counts as present and hands the rest of the stream to the nested
            // CREATOR.
            return LoaderViewSchema(
                if (parcel.readInt() == 0) null else LottieAnimationSchema.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LoaderViewSchema?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoaderViewSchema> = Creator()
    }
}
