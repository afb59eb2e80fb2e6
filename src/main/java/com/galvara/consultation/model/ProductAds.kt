/*
 * Packs a product selection (type, product id, price plan id, quantity, coupon code, bu and bc)
 * into a Parcel and rebuilds it from one. writeToParcel and createFromParcel must keep the same
 * field order, and the product type is written by its enum name.
 */
package com.galvara.consultation.model

import android.os.Parcel
import android.os.Parcelable
import com.galvara.core.model.payment.ProductType

data class ProductAds(val productType: ProductType, val productId: Int, val pricePlanId: Int, val quantity: Int, val couponCode: String, val bu: Int, val bc: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(productType.name)
        writeInt(productId)
        writeInt(pricePlanId)
        writeInt(quantity)
        writeString(couponCode)
        writeInt(bu)
        writeInt(bc)
    }

    companion object CREATOR : Parcelable.Creator<ProductAds> {
        /**
         * Reads mirror the write order exactly. A null string makes the !! throw, and a type name
         * unknown to ProductType makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ProductAds(
                ProductType.valueOf(readString()!!),
                readInt(),
                readInt(),
                readInt(),
                readString()!!,
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ProductAds>(size)
    }
}
