/*
 * Pairs a required terms-of-use policy with an optional privacy policy and parcels both, with a
 * marker that records whether the privacy policy is present.
 */
package com.galvara.core.model.term

import android.os.Parcel
import android.os.Parcelable

data class TermsOfServiceUIModel(
    val termOfUse: PolicyUIModel,
    val privacy: PolicyUIModel?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        termOfUse.writeToParcel(dest, flags)
        // A 1 or 0 flag after the terms fields tells createFromParcel whether privacy fields
        // follow; for example, a null privacy writes only the terms fields and then 0.
        privacy?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsOfServiceUIModel> {
        override fun createFromParcel(parcel: Parcel): TermsOfServiceUIModel {
            return TermsOfServiceUIModel(
                PolicyUIModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PolicyUIModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TermsOfServiceUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
