package com.galvara.core.model.activities

import adapters.NameLabelJsonAdapterFactory
import com.galvara.core.model.activities.ActivityDetailResponse.ActivityDetailType
import com.galvara.core.model.consultation.ConsultationTypeIdAdapter
import com.galvara.core.model.order.DeliveryStatusAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer
import util.addKotlinJsonAdapter

/**
 * Supplies the Moshi adapter that turns JSON into ActivityDetailResponse subclasses. The getter
 * registers a polymorphic factory keyed on the "__type" field. It then checks and assembles the
 * OrderItem subtype and label lists for NameLabelJsonAdapterFactory, adds the remaining adapters
 * and builds. Because adapter is a computed property, every read repeats the whole build,
 * including the require checks, and returns a new adapter instance.
 */
object ActivityDetailResponseConverter : JsonSerializer<ActivityDetailResponse>() {
    override val adapter: JsonAdapter<ActivityDetailResponse>
        get() {
            // Each listed ActivityDetailType string selects exactly one subclass. Because of
            // withDefaultValue(null), a "__type" value that matches none of them decodes to null
            // instead of failing.
            val builder = Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(ActivityDetailResponse::class.java, "__type")
                        .withSubtype(ActivityDetailResponse.PreConsultation::class.java, ActivityDetailType.PRE_CONSULTATION.type)
                        .withSubtype(ActivityDetailResponse.ConsultationFailed::class.java, ActivityDetailType.CONSULTATION_FAILED.type)
                        .withSubtype(ActivityDetailResponse.ConsultationSummarizing::class.java, ActivityDetailType.CONSULTATION_SUMMARIZING.type)
                        .withSubtype(ActivityDetailResponse.ConsultationOnlyDone::class.java, ActivityDetailType.CONSULTATION_DONE.type)
                        .withSubtype(ActivityDetailResponse.ConsultationPresDone::class.java, ActivityDetailType.CONSULTATION_DONE_WITH_PRESCRIPTION.type)
                        .withSubtype(ActivityDetailResponse.ConsultationFinished::class.java, ActivityDetailType.CONSULTATION_FINISHED.type)
                        .withSubtype(ActivityDetailResponse.ConsultationPharma::class.java, ActivityDetailType.PHARMACIST_CONSULTATION.type)
                        .withSubtype(ActivityDetailResponse.PaidOrder::class.java, ActivityDetailType.ORDER_PAID_ORDER.type)
                        .withSubtype(ActivityDetailResponse.UnpaidOrder::class.java, ActivityDetailType.ORDER_UNPAID_ORDER.type)
                        .withSubtype(ActivityDetailResponse.ExpiredUnpaidOrder::class.java, ActivityDetailType.ORDER_EXPIRED_UNPAID_ORDER.type)
                        .withSubtype(ActivityDetailResponse.UnpaidPharmaOrder::class.java, ActivityDetailType.ORDER_UNPAID_PHARMACIST_CHAT.type)
                        .withSubtype(ActivityDetailResponse.ExpiredUnpaidPharmaOrder::class.java, ActivityDetailType.ORDER_EXPIRED_UNPAID_PHARMACIST_CHAT.type)
                        .withSubtype(ActivityDetailResponse.PaidPharmaOrder::class.java, ActivityDetailType.ORDER_PAID_PHARMACIST_CHAT.type)
                        .withSubtype(ActivityDetailResponse.RejectedOrder::class.java, ActivityDetailType.REJECTED_ORDER.type)
                        .withSubtype(ActivityDetailResponse.PendingApprovalOrder::class.java, ActivityDetailType.PENDING_APPROVAL_ORDER.type)
                        .withDefaultValue(null),
                )

            // OrderItem subtypes and the label names that identify them
            val pharmaSubTypes = listOf(OrderItem.PharmaItem::class.java)
            // Labels line up with pharmaSubTypes. The two require calls throw
            // IllegalArgumentException on every adapter read if a label repeats or the counts
            // differ.
            val pharmaLabels = listOf("isRequiredApproval")
            require(pharmaLabels.size == pharmaLabels.toSet().size) { "The label name for OrderItem must be unique" }
            require(pharmaLabels.size == pharmaSubTypes.size) {
                "The number of label names for OrderItem is different from subtypes"
            }
            // The results are pharma-only lists: subTypes is [PharmaItem] and nameLabels is
            // ["isRequiredApproval"].
            val subTypes = buildList<Class<out OrderItem>> {
                addAll(emptyList())
                addAll(pharmaSubTypes)
            }
            val nameLabels = buildList<String> {
                addAll(emptyList())
                addAll(pharmaLabels)
            }

            val commonSubTypes = listOf(OrderItem.CommonItem::class.java)
            val commonLabels = listOf("itemNo")
            require(commonLabels.size == commonLabels.toSet().size) { "The label name for OrderItem must be unique" }
            // This compares the common label count with subTypes, the pharma list built above.
            // With one entry each, 1 == 1 passes.
            require(commonLabels.size == subTypes.size) {
                "The number of label names for OrderItem is different from subtypes"
            }
            // The pharma subtypes come first, giving [PharmaItem, CommonItem], and only these are
            // handed to the label factory.
            val allSubTypes = buildList<Class<out OrderItem>> {
                addAll(subTypes)
                addAll(commonSubTypes)
            }
            val commonNameLabels = buildList<String> {
                addAll(commonLabels)
            }

            // Moshi consults the factories in the order they were added. The polymorphic and label
            // factories therefore take precedence over whatever addKotlinJsonAdapter adds and over
            // the two type adapters for types they handle.
            return addKotlinJsonAdapter(builder.add(NameLabelJsonAdapterFactory(allSubTypes, nameLabels, null, commonNameLabels)))
                .add(ConsultationTypeIdAdapter)
                .add(DeliveryStatusAdapter)
                .build()
                .adapter(ActivityDetailResponse::class.java)
        }
}
