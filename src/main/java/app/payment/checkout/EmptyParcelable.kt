/*
 * Empty singleton Parcelable whose CREATOR is an ObjectParcelCreator built over this object.
 */
package app.payment.checkout

import android.os.Parcel
import android.os.Parcelable

object EmptyParcelable : BaseParcelable() {
    @JvmField
  public val CREATOR: Parcelable.Creator<EmptyParcelable> = ObjectParcelCreator(this)

    override public fun describeContents(): Int = 0

    override public fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the int 1, since the object carries no other state.
        dest.writeInt(1)
    }
}
