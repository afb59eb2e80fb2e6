/*
 * Closed set of extra form field kinds: each subclass fixes its FieldTemplateType through the
 * parent constructor, so the type cannot vary per instance. Only the policy-id field carries a
 * list of localized labels.
 */
package com.galvara.core.configuration.model

import com.squareup.moshi.Json

sealed class FieldTemplate(
    @Json(name = "fieldTemplate")
    val fieldTemplateType: FieldTemplateType
) {
    /**
     *  dob
     */
    class DateOfBirthField : FieldTemplate(FieldTemplateType.DATE_OF_BIRTH)

    /**
     * policyId
     */
    data class PolicyIdField(
        val label: List<FieldLabel>
    ) : FieldTemplate(FieldTemplateType.POLICY_ID)

    /**
     * phoneNumber
     */
    class PhoneNumberField : FieldTemplate(FieldTemplateType.PHONE_NUMBER)

    /**
     * firstName
     */
    class FirstNameField : FieldTemplate(FieldTemplateType.FIRST_NAME)

    /**
     * lastName
     */
    class LastNameField : FieldTemplate(FieldTemplateType.LAST_NAME)

    /**
     * Each constant's type string matches the name in the KDoc of its subclass above.
     */
    enum class FieldTemplateType(
        val type: String
    ) {
        POLICY_ID("policyId"),
        DATE_OF_BIRTH("dob"),
        PHONE_NUMBER("phoneNumber"),
        FIRST_NAME("firstName"),
        LAST_NAME("lastName"),
    }
}
