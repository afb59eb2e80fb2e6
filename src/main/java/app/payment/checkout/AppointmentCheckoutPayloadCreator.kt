/*
 * Holds the details of one appointment to be paid for (type, date, time slot id, optional channel,
 * account, doctor and amount) as a Parcelable value, so it can travel in a Bundle.
 */
package app.payment.checkout

import android.os.Parcelable
import com.galvara.core.model.appointment.DoctorConsultationChannel
import com.galvara.core.model.payment.CheckOutPayload
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class AppointmentPayload2(
    val appointmentType: CheckOutPayload.AppointmentType,
    val appointmentDate: Date,
    val appointmentTimeId: String,
    val consultationChannel: DoctorConsultationChannel?,
    val accountId: String,
    val doctorId: String,
    val amount: Double,
) : Parcelable
