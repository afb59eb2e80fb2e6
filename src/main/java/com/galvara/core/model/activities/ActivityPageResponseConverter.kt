/*
 * Parses activity list JSON into ActivityListResponse. Each item becomes the ActivityListItem
 * subclass named by its __type field. The Moshi instance joins the polymorphic factory, whatever
 * addKotlinJsonAdapter adds to the builder, and adapters for consultation type, consultation
 * status and delivery status values.
 */
package com.galvara.core.model.activities

import com.galvara.core.model.consultation.ConsultationStatusIdAdapter
import com.galvara.core.model.consultation.ConsultationTypeIdAdapter
import com.galvara.core.model.order.DeliveryStatusAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import util.addKotlinJsonAdapter

import app.core.JsonSerializer

object ActivityPageResponseConverter:JsonSerializer<ActivityListResponse>(){

        /**
         * The getter runs on every access, so each use builds a fresh Moshi and adapter rather
         * than reusing one. Each subtype label comes from ActivityItemType.type, so those strings
         * must match the server's __type values. No default is set, so the factory throws a
         * JsonDataException for an item whose label is not one of the eight registered values, or
         * whose __type field is missing.
         */
        override val adapter : JsonAdapter<ActivityListResponse>
            get() = addKotlinJsonAdapter(
                Moshi.Builder()
                    .add(
                        PolymorphicJsonAdapterFactory.of(ActivityListItem::class.java, "__type")
                            .withSubtype(
                                ActivityListItem.Consultation::class.java,
                                ActivityListItem.ActivityItemType.CONSULTATION.type
                            )
                            .withSubtype(
                                ActivityListItem.ConsultationSummarizing::class.java,
                                ActivityListItem.ActivityItemType.CONSULTATION_SUMMARIZING.type
                            )
                            .withSubtype(
                                ActivityListItem.UnpaidOrder::class.java,
                                ActivityListItem.ActivityItemType.UNPAID_ORDER.type
                            )
                            .withSubtype(
                                ActivityListItem.PaidOrder::class.java,
                                ActivityListItem.ActivityItemType.PAID_ORDER.type
                            )
                            .withSubtype(
                                ActivityListItem.CanceledOrder::class.java,
                                ActivityListItem.ActivityItemType.CANCELLED_ORDER.type
                            )
                            .withSubtype(
                                ActivityListItem.ExpiredUnpaidOrder::class.java,
                                ActivityListItem.ActivityItemType.EXPIRED_UNPAID_ORDER.type
                            )
                            .withSubtype(
                                ActivityListItem.RejectedOrder::class.java,
                                ActivityListItem.ActivityItemType.REJECTED_ORDER.type
                            )
                            .withSubtype(
                                ActivityListItem.PendingApprovalOrder::class.java,
                                ActivityListItem.ActivityItemType.PENDING_APPROVAL_ORDER.type
                            )
                    )
            )
                    .add(ConsultationTypeIdAdapter)
                    .add(ConsultationStatusIdAdapter)
                    .add(DeliveryStatusAdapter)
                    .build().adapter(ActivityListResponse::class.java)

    }
