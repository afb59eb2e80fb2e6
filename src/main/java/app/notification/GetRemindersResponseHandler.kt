/*
 * Turns a RemindersResponse into a Result2 list of ReminderUI items, and
 * NotificationRepository.getReminders passes the data source's reply to this handler's
 * deserializeResponse. convertResponse accepts only the Reminder variant and hands its
 * ReminderData list to convertToReminder. convertToReminder maps each notification type either to
 * one UI item or to nothing. Several server types share one UI class: the four consultation
 * created and reminder types all become UpComingAppointment and differ only in which Ref they
 * carry. The handler declares no fields of its own and reads only its arguments.
 */
package app.notification

import app.core.JsonSerializer
import app.core.mapper.AbstractPipeline
import result.Failure
import result.Result2
import result.Success
import app.privacy.DateFormatter
import com.galvara.core.model.consultation.DoctorProfile
import com.galvara.core.model.consultation.PreConsultationModel
import com.galvara.core.model.doctor.ReminderDoctorUI
import com.galvara.core.model.notification.NotificationData.ApprovedCart
import com.galvara.core.model.notification.NotificationData.ConsultationCreated
import com.galvara.core.model.notification.NotificationData.ConsultationCreatedV2
import com.galvara.core.model.notification.NotificationData.ConsultationReached
import com.galvara.core.model.notification.NotificationData.ConsultationReminder
import com.galvara.core.model.notification.NotificationData.ConsultationReminderV2
import com.galvara.core.model.notification.NotificationData.DeliverySuccess
import com.galvara.core.model.notification.NotificationData.DeliveryUpdated
import com.galvara.core.model.notification.NotificationData.DoctorPrescribed
import com.galvara.core.model.notification.NotificationData.DoctorPrescribedV2
import com.galvara.core.model.notification.NotificationData.Fit
import com.galvara.core.model.notification.NotificationData.FollowUpConfirmAppointment
import com.galvara.core.model.notification.NotificationData.FollowUpExpired
import com.galvara.core.model.notification.NotificationData.FollowUpNotifyConfirm
import com.galvara.core.model.notification.NotificationData.FollowUpPayAppointment
import com.galvara.core.model.notification.NotificationData.InAppWebLink
import com.galvara.core.model.notification.NotificationData.Inform
import com.galvara.core.model.notification.NotificationData.RefundCoverage
import com.galvara.core.model.notification.NotificationData.RejectedCart
import com.galvara.core.model.notification.NotificationData.Unspecified
import com.galvara.core.model.notification.NotificationData.WellnessConsultationRequested
import com.galvara.core.model.notification.Ref
import com.galvara.core.model.notification.ReminderData
import com.galvara.core.model.notification.ReminderUI
import com.galvara.core.model.notification.RemindersResponse

/**
 * The serializer goes straight to AbstractPipeline, and nothing in this class reads it.
 */
class GetRemindersResponseHandler(
    jsonSerializer: JsonSerializer<*>
) : AbstractPipeline<RemindersResponse, List<ReminderUI>>(jsonSerializer) {

    /**
     * Only RemindersResponse.Reminder yields Success; any other variant becomes a Failure wrapping
     * a bare Exception with no message.
     */
    override fun convertResponse(data: RemindersResponse): Result2<List<ReminderUI>> {
        return when (data) {
            is RemindersResponse.Reminder -> {
                // An empty reminder list still gives Success with an empty list, not Failure.
                Success(data.data.convertToReminder())
            }

            else -> Failure(Exception())
        }
    }

    /**
     * To convert a list of server-side Reminder objects into UI-friendly ReminderUI objects, using a for loop.
     *iterate over the list of reminders, check the type of notification data, and use the appropriate
     * properties to create your ReminderUI objects.
     */
    private fun List<ReminderData>.convertToReminder(): List<ReminderUI> {
        // Items are appended in input order, and skipped types leave no gap, so positions in the
        // result need not match positions in the input. Example: the input [ConsultationCreated,
        // Fit, ApprovedCart] gives two items: UpComingAppointment with Ref.OrderNumber, then
        // ApprovedCart.
        val uiList = mutableListOf<ReminderUI>()
        for (reminder in this) {
            // Closing the when with .exhaustive uses it as an expression, so every
            // NotificationData subtype needs a branch; ten of them map to Unit and are dropped.
            // data is smart-cast per branch, and inside with(reminder) the names reminderId and
            // expiredAt come from the ReminderData while data still means this local.
            when (val data = reminder.notificationData) {
                is ConsultationCreated -> {
                    uiList.add(
                        with(reminder) {
                            // An order-based consultation is referenced by its order number.
                            // ConsultationReminder builds the same item, so a created notification
                            // and a reminder notification look alike once mapped.
                            ReminderUI.UpComingAppointment(
                                id = reminderId,
                                expiredTime = expiredAt,
                                refCode = Ref.OrderNumber(data.orderNumber),
                                doctor = ReminderDoctorUI(
                                    usid = data.doctor.doctorUSID,
                                    name = data.doctor.doctorName,
                                    profileImage = data.doctor.doctorImageUrl,
                                    primarySpecialty = data.doctor.doctorSpecialty,
                                ),
                                appointmentTime = data.appointmentTime,
                            )
                        }
                    )
                }

                is ConsultationCreatedV2 -> {
                    uiList.add(
                        with(reminder) {
                            // V2 keys the appointment by bookingId through Ref.BookingId; every
                            // other field is copied as in the ConsultationCreated branch.
                            ReminderUI.UpComingAppointment(
                                id = reminderId,
                                expiredTime = expiredAt,
                                refCode = Ref.BookingId(data.bookingId),
                                doctor = ReminderDoctorUI(
                                    usid = data.doctor.doctorUSID,
                                    name = data.doctor.doctorName,
                                    profileImage = data.doctor.doctorImageUrl,
                                    primarySpecialty = data.doctor.doctorSpecialty,
                                ),
                                appointmentTime = data.appointmentTime,
                            )
                        },
                    )
                }

                is ConsultationReminder -> {
                    uiList.add(
                        with(reminder) {
                            // This is the same mapping as ConsultationCreated, and
                            // UpComingAppointment keeps no record of which of the two server types
                            // produced it.
                            ReminderUI.UpComingAppointment(
                                id = reminderId,
                                expiredTime = expiredAt,
                                refCode = Ref.OrderNumber(data.orderNumber),
                                doctor = ReminderDoctorUI(
                                    usid = data.doctor.doctorUSID,
                                    name = data.doctor.doctorName,
                                    profileImage = data.doctor.doctorImageUrl,
                                    primarySpecialty = data.doctor.doctorSpecialty,
                                ),
                                appointmentTime = data.appointmentTime,
                            )
                        },
                    )
                }

                is ConsultationReminderV2 -> {
                    uiList.add(
                        with(reminder) {
                            // This is the same mapping as ConsultationCreatedV2, keyed by
                            // Ref.BookingId.
                            ReminderUI.UpComingAppointment(
                                id = reminderId,
                                expiredTime = expiredAt,
                                refCode = Ref.BookingId(data.bookingId),
                                doctor = ReminderDoctorUI(
                                    usid = data.doctor.doctorUSID,
                                    name = data.doctor.doctorName,
                                    profileImage = data.doctor.doctorImageUrl,
                                    primarySpecialty = data.doctor.doctorSpecialty,
                                ),
                                appointmentTime = data.appointmentTime,
                            )
                        },
                    )
                }

                is ConsultationReached -> {
                    uiList.add(
                        with(reminder) {
                            // This is the only branch that formats times: start and end pass
                            // through DateFormatter.formatDateTime into PreConsultationModel,
                            // while the other branches pass appointmentTime on unchanged. The
                            // doctor's image and name are copied twice, into ReminderDoctorUI and
                            // into DoctorProfile.
                            ReminderUI.OngoingAppointment(
                                id = reminderId,
                                expiredTime = expiredAt,
                                doctor = ReminderDoctorUI(
                                    usid = data.doctor.doctorUSID,
                                    name = data.doctor.doctorName,
                                    profileImage = data.doctor.doctorImageUrl,
                                    primarySpecialty = data.doctor.doctorSpecialty,
                                ),
                                preConsultationModel = PreConsultationModel(
                                    appointmentNumber = data.appointmentNumber,
                                    appointmentTime = DateFormatter.formatDateTime(data.appointmentTime),
                                    appointmentEndTime = DateFormatter.formatDateTime(data.appointmentEndTime),
                                    appointmentType = data.consultationType,
                                    doctorProfile = DoctorProfile(
                                        profileImage = data.doctor.doctorImageUrl,
                                        name = data.doctor.doctorName,
                                    ),
                                ),
                            )
                        },
                    )
                }

                is DoctorPrescribedV2 -> {
                    // V2 sets bookingId and leaves orderNumber null.
                    // DoctorPrescribed does the reverse, so exactly one of the two identifiers is
                    // set.
                    uiList.add(
                        with(reminder) {
                            // expiredTime is the reminder's own expiry and prescriptionExpiredTime
                            // is the prescription's; the two come from separate fields and can
                            // differ.
                            ReminderUI.AvailablePrescription(
                                id = reminderId,
                                expiredTime = expiredAt,
                                orderNumber = null,
                                bookingId = data.bookingId,
                                prescriptionExpiredTime = data.prescriptionExpiredAt,
                            )
                        },
                    )
                }

                is DoctorPrescribed -> {
                    uiList.add(
                        with(reminder) {
                            // The legacy prescription is keyed by orderNumber; the identifier rule
                            // is the one stated on the V2 branch.
                            ReminderUI.AvailablePrescription(
                                id = reminderId,
                                expiredTime = expiredAt,
                                orderNumber = data.orderNumber,
                                bookingId = null,
                                prescriptionExpiredTime = data.prescriptionExpiredAt,
                            )
                        },
                    )
                }

                is Fit -> Unit
                is Inform, is FollowUpExpired, is InAppWebLink, is FollowUpNotifyConfirm, Unspecified, is DeliverySuccess, is DeliveryUpdated, is RefundCoverage, is RejectedCart -> Unit
                is WellnessConsultationRequested -> {
                    // This is the only branch that passes the reminder's title and body through.
                    // url takes data.urlEncoded as it is, with no decoding here.
                    uiList.add(
                        ReminderUI.PendingNutritionistAppointment(
                            id = reminder.reminderId,
                            expiredTime = reminder.expiredAt,
                            url = data.urlEncoded,
                            title = reminder.title,
                            body = reminder.body,
                        ),
                    )
                }

                is FollowUpConfirmAppointment -> {
                    uiList.add(
                        with(reminder) {
                            // followUpId takes the appointmentNumber and url takes the encoded
                            // link; both come from the notification payload, not from the
                            // reminder.
                            ReminderUI.FollowUpConfirmAppointment(
                                id = reminderId,
                                expiredTime = expiredAt,
                                doctor = ReminderDoctorUI(
                                    usid = data.doctor.doctorUSID,
                                    name = data.doctor.doctorName,
                                    profileImage = data.doctor.doctorImageUrl,
                                    primarySpecialty = data.doctor.doctorSpecialty,
                                ),
                                appointmentTime = data.appointmentTime,
                                followUpId = data.appointmentNumber,
                                url = data.urlEncoded,
                            )
                        })
                }

                is FollowUpPayAppointment -> {
                    uiList.add(
                        with(reminder) {
                            // appointmentNumber is stored under bookingId here, while
                            // FollowUpConfirmAppointment stores the same field as followUpId.
                            ReminderUI.FollowUpPayAppointment(
                                id = reminderId,
                                expiredTime = expiredAt,
                                bookingId = data.appointmentNumber,
                                doctor = ReminderDoctorUI(
                                    usid = data.doctor.doctorUSID,
                                    name = data.doctor.doctorName,
                                    profileImage = data.doctor.doctorImageUrl,
                                    primarySpecialty = data.doctor.doctorSpecialty,
                                ),
                                appointmentTime = data.appointmentTime,
                            )
                        })
                }

                is ApprovedCart -> {
                    // Beyond id and expiry this carries only refKey, and the RejectedCart type is
                    // among the dropped types, so it yields nothing.
                    uiList.add(
                        ReminderUI.ApprovedCart(
                            id = reminder.reminderId,
                            expiredTime = reminder.expiredAt,
                            refKey = data.refKey,
                        ),
                    )
                }
            }.exhaustive
        }
        // toList copies the items into a new list, so the List returned is not the MutableList
        // this loop filled.
        return uiList.toList()
    }
}
