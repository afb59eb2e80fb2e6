/*
 * Builds the Moshi adapter that reads a follow-up payment summary response's "__type" label and
 * decodes it into the matching FollowUpSelfPaymentSummary subclass.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import app.core.JsonSerializer

object FollowUpSelfPaymentSummaryResponseConverter : JsonSerializer<FollowUpSelfPaymentSummary>() {

    /**
     * Each read of this property builds a new Moshi instance. Both V1 and V2 labels are
     * registered, and several map to the same class, for example ALREADY_CONFIRMED_V2 decodes as
     * InvalidFollowUpStatus. No default is set, so a label that is not listed makes fromJson throw
     * JsonDataException. When writing, Moshi uses the first label registered for a class, so
     * FollowUpDetails is written with the SUCCESS label. KotlinJsonAdapterFactory is added last,
     * so LocalizedStringAdapter and the polymorphic factory are consulted first.
     */
    override val adapter: JsonAdapter<FollowUpSelfPaymentSummary>
        get() = Moshi.Builder()
            .add(LocalizedStringAdapter)
            .add(PolymorphicJsonAdapterFactory.of(FollowUpSelfPaymentSummary::class.java, "__type")
                .withSubtype(FollowUpSelfPaymentSummary.FollowUpDetails::class.java, FollowUpSelfPaymentSummary.ResponseType.SUCCESS.type)
                .withSubtype(FollowUpSelfPaymentSummary.FollowUpNotFound::class.java, FollowUpSelfPaymentSummary.ResponseType.FOLLOW_UP_NOT_FOUND.type)
                .withSubtype(FollowUpSelfPaymentSummary.InvalidFollowUpStatus::class.java, FollowUpSelfPaymentSummary.ResponseType.INVALID_FOLLOWUP_STATUS.type)
                .withSubtype(FollowUpSelfPaymentSummary.FollowUpPaymentIsNotReady::class.java, FollowUpSelfPaymentSummary.ResponseType.FOLLOW_UP_PAYMENT_IS_NOT_READY.type)
                .withSubtype(FollowUpSelfPaymentSummary.FollowUpAlreadyExpire::class.java, FollowUpSelfPaymentSummary.ResponseType.ALREADY_EXPIRED.type)
                .withSubtype(FollowUpSelfPaymentSummary.FollowUpDetails::class.java, FollowUpSelfPaymentSummary.ResponseType.SUCCESS_V2.type)
                .withSubtype(FollowUpSelfPaymentSummary.InvalidFollowUpStatus::class.java, FollowUpSelfPaymentSummary.ResponseType.ALREADY_CONFIRMED_V2.type)
                .withSubtype(FollowUpSelfPaymentSummary.FollowUpNotFound::class.java, FollowUpSelfPaymentSummary.ResponseType.NOT_FOUND_V2.type)
                .withSubtype(FollowUpSelfPaymentSummary.FollowUpAlreadyExpire::class.java, FollowUpSelfPaymentSummary.ResponseType.ALREADY_EXPIRED_V2.type)
            )
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(FollowUpSelfPaymentSummary::class.java)

}
