/*
 * Rebuilds a FollowUpDetails from a Parcel. Only a creator made with index 0 can read; any other
 * index throws IllegalArgumentException.
 */
package app.payment.checkout

import android.os.Parcel
import android.os.Parcelable
import com.galvara.core.model.appointment.DoctorConsultationChannel
import java.util.Date

/** Parcelable.Creator of the payment parcels; [index] 0 = FollowUpDetails (fields in its writeToParcel order). */
class PaymentParcelableCreator(private val index: Int) : Parcelable.Creator<FollowUpDetails> {

    override fun createFromParcel(parcel: Parcel): FollowUpDetails {
        require(index == 0) { "No parcel type for index $index" }
        // The read order is a Date or null, a string, an int flag (0 means no channel, otherwise
        // the channel's enum name follows), then three strings. A null string fails its !!.
        return FollowUpDetails(
            parcel.readSerializable() as Date?,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else DoctorConsultationChannel.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<FollowUpDetails?> = arrayOfNulls(size)
}
