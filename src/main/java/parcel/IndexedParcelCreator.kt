package parcel

import android.os.Parcel
import android.os.Parcelable
import app.payment3.PaymentCompleted
import app.payment3.PaymentSuccess

/**
 * Parcelable.Creator shared by the payment outcome parcels; [index] picks the type:
 * 13 = PaymentCompleted (one marker int), 14 = PaymentSuccess (its paid token).
 */
@Suppress("UNCHECKED_CAST")
class IndexedParcelCreator<T>(private val index: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T = when (index) {
        13 -> {
            parcel.readInt()
            PaymentCompleted.instance as T
        }
        14 -> PaymentSuccess(parcel.readString()!!) as T
        else -> throw IllegalArgumentException("No parcel type for index $index")
    }

    override fun newArray(size: Int): Array<T?> = when (index) {
        13 -> arrayOfNulls<PaymentCompleted>(size) as Array<T?>
        14 -> arrayOfNulls<PaymentSuccess>(size) as Array<T?>
        else -> throw IllegalArgumentException("No parcel type for index $index")
    }
}
