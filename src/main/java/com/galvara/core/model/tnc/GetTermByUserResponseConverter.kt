/*
 * Overrides the JsonSerializer adapter for GetAgreementsByUserResponse, mapping each of the five
 * ResponseType strings to one subclass through the "__type" field. For example, a body whose
 * "__type" equals NEW_TERM_AND_CONDITION_ACCEPTANCE_REQUIRED's string decodes to
 * NewTermAndConditionAcceptanceRequiredResponse, whose version and termsUrl are then filled in by
 * the reflective Kotlin factory.
 */
package com.galvara.core.model.tnc

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.galvara.core.model.tnc.GetAgreementsByUserResponse.ResponseType.ALREADY_ACCEPTED
import com.galvara.core.model.tnc.GetAgreementsByUserResponse.ResponseType.NEW_ACCEPTANCE_REQUIRED
import com.galvara.core.model.tnc.GetAgreementsByUserResponse.ResponseType.NEW_PRIVACY_POLICY_ACCEPTANCE_REQUIRED
import com.galvara.core.model.tnc.GetAgreementsByUserResponse.ResponseType.NEW_TERM_AND_CONDITION_ACCEPTANCE_REQUIRED
import com.galvara.core.model.tnc.GetAgreementsByUserResponse.ResponseType.NOT_FOUND

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

/**
 * Each ResponseType value is registered exactly once, so a new enum entry or subclass needs a
 * matching withSubtype here, or bodies carrying its label fail with JsonDataException. The
 * polymorphic factory is added before KotlinJsonAdapterFactory, so the sealed base type is claimed
 * by it first, and the reflective factory only handles the concrete subclasses.
 */
object GetTermByUserResponseConverter :
    JsonSerializer<GetAgreementsByUserResponse>() {

    // Builds a new adapter on each access; the subtype is chosen by the "__type" label.
    override val adapter: JsonAdapter<GetAgreementsByUserResponse>
        get() = Moshi.Builder()
            .add(
                (PolymorphicJsonAdapterFactory.of(
                    GetAgreementsByUserResponse::class.java,
                    "__type"
                ))
                    .withSubtype(
                        GetAgreementsByUserResponse.GetAgreementsSuccessResponse::class.java,
                        NEW_ACCEPTANCE_REQUIRED.type
                    )
                    .withSubtype(
                        GetAgreementsByUserResponse.AgreementsNotFoundResponse::class.java,
                        NOT_FOUND.type
                    )
                    .withSubtype(
                        GetAgreementsByUserResponse.AlreadyAcceptedResponse::class.java,
                        ALREADY_ACCEPTED.type
                    )
                    .withSubtype(
                        GetAgreementsByUserResponse.NewTermAndConditionAcceptanceRequiredResponse::class.java,
                        NEW_TERM_AND_CONDITION_ACCEPTANCE_REQUIRED.type
                    )
                    .withSubtype(
                        GetAgreementsByUserResponse.NewPrivacyPolicyAcceptanceRequiredResponse::class.java,
                        NEW_PRIVACY_POLICY_ACCEPTANCE_REQUIRED.type
                    )
            ).addLast(KotlinJsonAdapterFactory()).build().adapter(GetAgreementsByUserResponse::class.java)
}
