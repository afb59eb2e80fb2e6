/*
 * Holds one policy's title, url, consent id and reference code, and writes it to and rebuilds it
 * from an Android Parcel.
 */
package com.galvara.core.model.term

import android.os.Parcel
import android.os.Parcelable

data class PolicyUIModel(val title: String, val url: String, val consentId: Int, var refCode: String) : Parcelable {

    /**
     * Writes title, url, consentId and then refCode; createFromParcel must read them in exactly
     * this order, or values shift into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeInt(consentId)
        dest.writeString(refCode)
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<PolicyUIModel> {
        override fun createFromParcel(parcel: Parcel): PolicyUIModel = PolicyUIModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<PolicyUIModel?> = arrayOfNulls(size)
    }
}
