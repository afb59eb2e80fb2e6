/*
 * Holds a named price line and implements Parcelable by hand so it can be put into Android bundles
 * and intents.
 */
package com.galvara.core.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentItemModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: Float
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentItemModel> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentItemModel> {
        override fun createFromParcel(parcel: Parcel): PaymentItemModel {
            // Reads name and then price, the same order writeToParcel writes them, and a mismatch
            // would scramble both fields. Name stays nullable because readString can return null.
            return PaymentItemModel(parcel.readString(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<PaymentItemModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returning 0 says the parcel carries no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeFloat(price)
    }
}
