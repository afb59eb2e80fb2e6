/*
 * Describes one policy type offered under an insurance entry, with Gson filling each field from
 * its @SerializedName key. It parcels as a fixed sequence of four strings and then two ints, with
 * no presence flags because every field is declared non-null. It is written and read inline inside
 * the policyTypes list of GetInsuranceByDoctorIdData, so its layout is part of that outer parcel.
 */
package com.galvara.core.model.booking

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PolicyTypes(
    @SerializedName("consentUrl") val consentUrl: String,
    @SerializedName("displayName") val displayName: String,
    @SerializedName("instructionText") val instructionText: String,
    @SerializedName("insuranceType") val insuranceType: String,
    @SerializedName("legacyPackageId") val legacyPackageId: Int,
    @SerializedName("policyTypeId") val policyTypeId: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PolicyTypes> = Creator()
    }

    class Creator : Parcelable.Creator<PolicyTypes> {
        override fun createFromParcel(source: Parcel): PolicyTypes {
            return PolicyTypes(source)
        }

        override fun newArray(size: Int): Array<PolicyTypes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No flags or length are written. A field added here but not read in the constructor would
     * make the outer list reader misread every entry and field that follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(consentUrl)
        dest.writeString(displayName)
        dest.writeString(instructionText)
        dest.writeString(insuranceType)
        dest.writeInt(legacyPackageId)
        dest.writeInt(policyTypeId)
    }

    /**
     * Strings are read with !!, which throws if a null string was written in that position.
     */
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readInt()
    )

}
