/*
 * Carries the payment summary token, the selector index, an optional previously chosen channel and
 * the item cost between screens as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, or a restored object gets mixed-up values.
 */
package com.galvara.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.galvara.core.model.payment.PreviouslySelectedPaymentChannelModel
import com.galvara.core.model.payment.SelectorIndex

data class SelectPaymentChannelModel(
    val paymentSummaryToken: String,
    val selectorIndex: SelectorIndex,
    val previousSelectedPaymentChannel: PreviouslySelectedPaymentChannelModel?,
    val itemCost: Double,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectPaymentChannelModel> =
            object : Parcelable.Creator<SelectPaymentChannelModel> {
                // Reads fields in the order writeToParcel wrote them. The !! on each readString
                // throws if the string was null. valueOf throws if the stored name matches no
                // SelectorIndex constant.
                override fun createFromParcel(parcel: Parcel): SelectPaymentChannelModel = SelectPaymentChannelModel(
                        paymentSummaryToken = parcel.readString()!!,
                        selectorIndex = SelectorIndex.valueOf(parcel.readString()!!),
                        previousSelectedPaymentChannel = parcel.readParcelable(SelectPaymentChannelModel::class.java.classLoader),
                        itemCost = parcel.readDouble()
                    )

                override fun newArray(size: Int): Array<SelectPaymentChannelModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(paymentSummaryToken)
        // The selector is stored by its name and rebuilt with valueOf, so renaming a constant
        // breaks restoring values written under the old name.
        writeString(selectorIndex.name)
        writeParcelable(previousSelectedPaymentChannel, flags)
        writeDouble(itemCost)
    }
}
