/*
 * Turns each kind of activity list entry from the core model into a UI model that extends
 * ListItem, so consultations and orders in their several states can share one list. The companion
 * function matches the input's subtype and copies fields by name into a new UI object.
 * Consultation branches flatten the nested doctor info, while order branches pass their fields
 * through. Nothing is stored between calls.
 */
package app.activity.ui

import com.galvara.core.model.activities.ActivityListItem
import com.weldalia.elrotra.model.base.Mapper

/**
 * The class is abstract and the conversion lives in the companion object, so it is called as
 * ActivityListItemMapper.toActivityUiModel without an instance.
 */
abstract class ActivityListItemMapper : Mapper<ActivityListItem, ListItem> {

    companion object {
        fun toActivityUiModel(from: ActivityListItem): ListItem {
            // The `when` is the return value and has no else branch, so it compiles only while
            // every subtype of ActivityListItem is matched; adding a subtype breaks the build
            // until a branch is added here.
            return when (from) {
                is ActivityListItem.Consultation -> {
                    // Name, specialty and image come from the nested doctorInfo, so the UI model
                    // holds only flat fields; the status is carried only in this branch.
                    ConsultationUiModel(
                        bookingId = from.bookingId,
                        consultationStartTime = from.consultationStartTime,
                        consultationEndTime = from.consultationEndTime,
                        consultationChannel = from.consultationChannel,
                        consultationStatus = from.consultationStatus,
                        doctorName = from.doctorInfo.doctorName,
                        doctorSpecialty = from.doctorInfo.doctorSpecialty,
                        doctorImageUrl = from.doctorInfo.doctorImageUrl
                    )
                }
                is ActivityListItem.ConsultationSummarizing -> {
                    // Same fields as the Consultation branch minus consultationStatus, which this
                    // UI model lacks.
                    ConsultationSummarizingUiModel(
                        bookingId = from.bookingId,
                        consultationStartTime = from.consultationStartTime,
                        consultationEndTime = from.consultationEndTime,
                        consultationChannel = from.consultationChannel,
                        doctorName = from.doctorInfo.doctorName,
                        doctorSpecialty = from.doctorInfo.doctorSpecialty,
                        doctorImageUrl = from.doctorInfo.doctorImageUrl
                    )
                }
                is ActivityListItem.UnpaidOrder -> {
                    // UnpaidOrder must be a ListItem for this branch to type-check; it takes
                    // createdAt.
                    UnpaidOrder(
                        orderRefCode = from.orderRefCode,
                        orderItemAmount = from.orderItemAmount,
                        orderTotalPrice = from.orderTotalPrice,
                        orderItemImages = from.orderItemImages,
                        createdAt = from.createdAt
                    )
                }
                is ActivityListItem.ExpiredUnpaidOrder -> {
                    ExpiredUnpaidOrderUiModel(
                        orderRefCode = from.orderRefCode,
                        orderItemAmount = from.orderItemAmount,
                        orderTotalPrice = from.orderTotalPrice,
                        orderItemImages = from.orderItemImages,
                        createdAt = from.createdAt
                    )
                }
                is ActivityListItem.PaidOrder -> {
                    // Only paid orders carry deliveryStatus, and they take purchasedAt where
                    // unpaid orders take createdAt.
                    PaidOrderUiModel(
                        orderRefCode = from.orderRefCode,
                        deliveryStatus = from.deliveryStatus,
                        orderItemAmount = from.orderItemAmount,
                        orderTotalPrice = from.orderTotalPrice,
                        purchasedAt = from.purchasedAt,
                        orderItemImages = from.orderItemImages
                    )
                }
                is ActivityListItem.CanceledOrder -> {
                    // No total price is passed for canceled orders, and the time comes from
                    // purchasedAt.
                    CanceledOrderUiModel(
                        orderRefCode = from.orderRefCode,
                        orderItemAmount = from.orderItemAmount,
                        purchasedAt = from.purchasedAt,
                        orderItemImages = from.orderItemImages
                    )
                }
                is ActivityListItem.RejectedOrder -> {
                    RejectedOrderUiModel(
                        orderRefCode = from.orderRefCode,
                        orderItemAmount = from.orderItemAmount,
                        createdAt = from.createdAt,
                        orderTotalPrice = from.orderTotalPrice,
                        orderItemImages = from.orderItemImages
                    )
                }
                is ActivityListItem.PendingApprovalOrder -> {
                    PendingApprovalOrderUiModel(
                        orderRefCode = from.orderRefCode,
                        orderItemAmount = from.orderItemAmount,
                        createdAt = from.createdAt,
                        orderTotalPrice = from.orderTotalPrice,
                        orderItemImages = from.orderItemImages
                    )
                }
            }
        }
    }
}
