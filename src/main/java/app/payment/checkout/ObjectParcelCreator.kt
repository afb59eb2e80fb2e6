package app.payment.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator of a parcelable singleton (the payment results that are objects): reads back the one
 * int the object writes and returns the object itself.
 */
class ObjectParcelCreator<T>(private val instance: T) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T {
        source.readInt()
        return instance
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>
}
