/*
 * Insurance settings for one code, listing extra required form fields and a terms-and-conditions
 * source.
 */
package com.galvara.core.configuration.model

data class InsuranceConfig(
    val code: String,
    val extraRequiredFields: List<FieldTemplate>,
    val termAndConditionSource: TermAndConditionSource,
)
