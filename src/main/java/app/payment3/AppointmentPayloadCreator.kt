/*
 * Rebuilds an AppointmentCheckOutPayload from a Parcel by reading its fields in one fixed order,
 * which must match the order they were written in. The channel comes after an int flag: 0 gives
 * null, and any other value means a channel name follows.
 */
package app.payment3

import android.os.Parcel
import android.os.Parcelable
import com.galvara.core.model.appointment.DoctorConsultationChannel
import com.galvara.core.model.payment.CheckOutPayload
import java.util.Date

class AppointmentPayloadCreator : Parcelable.Creator<AppointmentCheckOutPayload> {
    override fun createFromParcel(parcel: Parcel): AppointmentCheckOutPayload {
        return AppointmentCheckOutPayload(
            bookingType = CheckOutPayload.AppointmentType.valueOf(parcel.readString()!!),
            bookingDate = parcel.readSerializable() as Date,
            doctorId = parcel.readString(),
            channel = if (parcel.readInt() == 0) null else DoctorConsultationChannel.valueOf(parcel.readString()!!),
            refId = parcel.readString(),
            promoCode = parcel.readString(),
            originalPrice = parcel.readDouble()
        )
    }

    override fun newArray(size: Int): Array<AppointmentCheckOutPayload?> =
        arrayOfNulls(size)
}
