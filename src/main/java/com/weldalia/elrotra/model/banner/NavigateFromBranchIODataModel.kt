/*
 * Carries a page, type and value triple read from JSON and passed between Android components as a
 * Parcelable.
 */
package com.weldalia.elrotra.model.banner

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NavigateFromBranchIODataModel(

    @SerializedName("page")
    val page: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("value")
    val value: String = ""

) : Parcelable {

    /**
     * Writes the three strings in the same order that createFromParcel reads them back, so
     * reordering either side swaps the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(page)
        dest.writeString(type)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NavigateFromBranchIODataModel> {
        /**
         * The non-null assertions make a parcel with a missing string throw rather than fall back
         * to the empty defaults.
         */
        override fun createFromParcel(parcel: Parcel): NavigateFromBranchIODataModel {
            return NavigateFromBranchIODataModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NavigateFromBranchIODataModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateFromBranchIODataModel> = Creator()
    }
}
