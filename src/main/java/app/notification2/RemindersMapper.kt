/*
 * Converts a decoded reminders response into the list of reminder cards shown in the UI. A
 * Reminder response is folded item by item: the subtype of each ReminderData's notificationData
 * decides which ReminderUI card, if any, is appended. Every card copies the reminder id and
 * expiry, plus fields from the notification. Subtypes with no card return the accumulator
 * unchanged, so they are dropped instead of causing a failure. Any other response becomes a
 * Failure holding an Exception with no message.
 */
package app.notification2


import result.Result2
import app.core.JsonSerializer
import app.privacy.DateFormatter
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.doctor.ReminderDoctorUI
import com.galvara.core.model.notification.NotificationData
import com.galvara.core.model.notification.Ref
import com.galvara.core.model.notification.ReminderData
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.notification.RemindersResponse
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Success

class RemindersMapper constructor(apiCall: JsonSerializer<*>) : AbstractPipeline<Any, List<ReminderUI>>(apiCall) {
    override fun convertResponse(data: Any): Result2<List<ReminderUI>> {
        // The cast throws ClassCastException if the pipeline hands over anything other than a
        // RemindersResponse.
        return when (val response = data as RemindersResponse) {
            is RemindersResponse.Reminder -> {
                // The fold starts from an empty mutable list, and each branch returns that same
                // list, so cards keep the order of the input reminders. toList() then returns the
                // result as a read-only List. An empty data list yields Success with an empty
                // list.
                Success((response.data.fold<ReminderData, MutableList<ReminderUI>>(mutableListOf()) { acc, i ->
                    when (val notification = i.notificationData) {
                        is NotificationData.ConsultationCreated -> acc.apply {
                            // ConsultationCreated is keyed by order number, so the card's refCode
                            // wraps orderNumber in Ref.OrderNumber; the doctor fields are copied
                            // into a ReminderDoctorUI.
                            add(
                                ReminderUI.UpComingAppointment(
                                    id = i.reminderId,
                                    expiredTime = i.expiredAt,
                                    refCode = Ref.OrderNumber(refCode = notification.orderNumber),
                                    doctor = notification.doctor.let { ReminderDoctorUI(it.doctorUSID, it.doctorName, it.doctorImageUrl, it.doctorSpecialty) },
                                    appointmentTime = notification.appointmentTime
                                )
                            )
                        }
                        is NotificationData.ConsultationCreatedV2 -> acc.apply {
                            // Same UpComingAppointment card as above, except that the booking is
                            // referenced through Ref.BookingId instead of an order number.
                            add(
                                ReminderUI.UpComingAppointment(
                                    id = i.reminderId,
                                    expiredTime = i.expiredAt,
                                    refCode = Ref.BookingId(refCode = notification.bookingId),
                                    doctor = notification.doctor.let { ReminderDoctorUI(it.doctorUSID, it.doctorName, it.doctorImageUrl, it.doctorSpecialty) },
                                    appointmentTime = notification.appointmentTime
                                )
                            )
                        }

                        is NotificationData.ConsultationReminder -> acc.apply {
                            // A consultation reminder yields exactly the same UpComingAppointment
                            // card as ConsultationCreated, so both kinds look alike in the list.
                            add(
                                ReminderUI.UpComingAppointment(
                                    id = i.reminderId,
                                    expiredTime = i.expiredAt,
                                    refCode = Ref.OrderNumber(refCode = notification.orderNumber),
                                    doctor = notification.doctor.let { ReminderDoctorUI(it.doctorUSID, it.doctorName, it.doctorImageUrl, it.doctorSpecialty) },
                                    appointmentTime = notification.appointmentTime
                                )
                            )
                        }

                        is NotificationData.ConsultationReminderV2 -> acc.apply {
                            // Like ConsultationCreatedV2, the V2 reminder references the booking
                            // by Ref.BookingId.
                            add(
                                ReminderUI.UpComingAppointment(
                                    id = i.reminderId,
                                    expiredTime = i.expiredAt,
                                    refCode = Ref.BookingId(refCode = notification.bookingId),
                                    doctor = notification.doctor.let { ReminderDoctorUI(it.doctorUSID, it.doctorName, it.doctorImageUrl, it.doctorSpecialty) },
                                    appointmentTime = notification.appointmentTime
                                )
                            )
                        }

                        is NotificationData.ConsultationReached -> acc.apply {
                            // A reached consultation becomes an ongoing card. Its pre-consultation
                            // data passes both start and end times through
                            // DateFormatter.formatDateTime, while upcoming cards keep
                            // appointmentTime as received. The doctor's image and name appear
                            // again inside DoctorProfile.
                            add(
                                    ReminderUI.OngoingAppointment(
                                            id = i.reminderId,
                                            doctor = notification.doctor.let { ReminderDoctorUI(it.doctorUSID, it.doctorName, it.doctorImageUrl, it.doctorSpecialty) },
                                            expiredTime = i.expiredAt,
                                            preConsultationModel = PreConsultationModel(
                                                    appointmentNumber = notification.appointmentNumber,
                                                    appointmentTime = DateFormatter.formatDateTime(notification.appointmentTime),
                                                    appointmentEndTime = DateFormatter.formatDateTime(notification.appointmentEndTime),
                                                    appointmentType = notification.consultationType,
                                                    doctorProfile = com.galvara.core.model.consultation.DoctorProfile(
                                                            profileImage = notification.doctor.doctorImageUrl,
                                                            name = notification.doctor.doctorName)
                                            )
                                    )
                            )
                        }

                        is NotificationData.DeliveryUpdated -> acc
                        is NotificationData.DoctorPrescribed -> acc.apply {
                            // Prescriptions keyed by order number fill orderNumber and leave
                            // bookingId null. The V2 branch below does the reverse, so a card
                            // carries only one of the two references.
                            add(
                                    ReminderUI.AvailablePrescription(
                                            id = i.reminderId,
                                            expiredTime = i.expiredAt,
                                            orderNumber = notification.orderNumber,
                                            bookingId = null,
                                            prescriptionExpiredTime = notification.prescriptionExpiredAt
                                    )
                            )
                        }

                        is NotificationData.DoctorPrescribedV2 -> acc.apply {
                            // Here bookingId replaces orderNumber. prescriptionExpiredTime comes
                            // from the notification and is separate from the reminder's own
                            // expiredTime.
                            add(
                                    ReminderUI.AvailablePrescription(
                                            id = i.reminderId,
                                            expiredTime = i.expiredAt,
                                            orderNumber = null,
                                            bookingId = notification.bookingId,
                                            prescriptionExpiredTime = notification.prescriptionExpiredAt
                                    )
                            )
                        }

                        is NotificationData.InAppWebLink -> acc
                        is NotificationData.WellnessConsultationRequested -> acc.apply {
                            // This is the only card that copies the reminder's own title and body.
                            // Its url is the notification's urlEncoded value, passed on unchanged.
                            add(
                                    ReminderUI.PendingNutritionistAppointment(
                                            id = i.reminderId,
                                            expiredTime = i.expiredAt,
                                            url = notification.urlEncoded,
                                            title = i.title,
                                            body = i.body
                                    )
                            )
                        }

                        is NotificationData.FollowUpConfirmAppointment -> acc.apply {
                            // The follow-up's appointment number is stored as followUpId, and the
                            // card also carries the notification's encoded URL.
                            add(
                                    ReminderUI.FollowUpConfirmAppointment(
                                            id = i.reminderId,
                                            expiredTime = i.expiredAt,
                                            doctor = notification.doctor.let {
                                                // Named arguments spell out the mapping:
                                                // doctorImageUrl goes to profileImage,
                                                // doctorSpecialty to primarySpecialty and doctorUSID
                                                // to usid.
                                                ReminderDoctorUI(
                                                        profileImage = it.doctorImageUrl,
                                                        name = it.doctorName,
                                                        primarySpecialty = it.doctorSpecialty,
                                                        usid = it.doctorUSID
                                                )
                                            },
                                            appointmentTime = notification.appointmentTime,
                                            followUpId = notification.appointmentNumber,
                                            url = notification.urlEncoded
                                    )
                            )
                        }
                        is NotificationData.FollowUpPayAppointment -> acc.apply {
                            // For pay follow-ups, the appointment number is stored as bookingId,
                            // not as followUpId.
                            add(
                                    ReminderUI.FollowUpPayAppointment(
                                            bookingId = notification.appointmentNumber,
                                            id = i.reminderId,
                                            expiredTime = i.expiredAt,
                                            doctor = notification.doctor.let {
                                                // The doctor fields are mapped by name, as in the
                                                // confirm branch above.
                                                ReminderDoctorUI(
                                                        usid = it.doctorUSID,
                                                        profileImage = it.doctorImageUrl,
                                                        name = it.doctorName,
                                                        primarySpecialty = it.doctorSpecialty
                                                )
                                            },
                                            appointmentTime = notification.appointmentTime
                                    )
                            )
                        }
                        is NotificationData.ApprovedCart -> acc.apply {
                            // Besides the reminder's id and expiry, an approved cart carries only
                            // the notification's refKey.
                            add(
                                    ReminderUI.ApprovedCart(
                                            id = i.reminderId,
                                            expiredTime = i.expiredAt,
                                            refKey = notification.refKey
                                    )
                            )
                        }
                        is NotificationData.FollowUpExpired, is NotificationData.FollowUpNotifyConfirm -> acc
                        // Unspecified is matched as a value, not with is. It and the kinds around
                        // it add no card and return the list as it is. This when has no else
                        // branch and is the fold lambda's result, so every NotificationData
                        // subtype needs a branch here.
                        NotificationData.Unspecified -> acc
                        is NotificationData.DeliverySuccess -> acc
                        is NotificationData.RefundCoverage -> acc
                        is NotificationData.Inform -> acc
                        is NotificationData.RejectedCart -> acc
                        is NotificationData.Fit -> acc
                    }
                }).toList())
            }
            else -> Failure(Exception())
        }
    }
}
