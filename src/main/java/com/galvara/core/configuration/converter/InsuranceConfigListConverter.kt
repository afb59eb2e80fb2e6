/*
 * Parses and writes a JSON array of InsuranceConfig objects whose FieldTemplate members are
 * polymorphic: each template's concrete class is chosen from its fieldTemplate property. The
 * adapter is built once and shared by convertFrom and convertToRaw, so both directions use the
 * same subtype table.
 */
package com.galvara.core.configuration.converter

import com.galvara.core.configuration.model.FieldTemplate
import com.galvara.core.configuration.model.InsuranceConfig
import com.galvara.core.configuration.model.TermAndConditionSourceAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import org.json.JSONException

object InsuranceConfigListConverter {
    /**
     * A parameterized List type is needed because List::class alone carries no element type at
     * runtime.
     */
    private val listType = Types.newParameterizedType(List::class.java, InsuranceConfig::class.java)
    private val adapter = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(FieldTemplate::class.java, "fieldTemplate")
                .withSubtype(
                    FieldTemplate.PolicyIdField::class.java,
                    FieldTemplate.FieldTemplateType.POLICY_ID.type
                )
                .withSubtype(
                    FieldTemplate.DateOfBirthField::class.java,
                    FieldTemplate.FieldTemplateType.DATE_OF_BIRTH.type
                )
                .withSubtype(
                    FieldTemplate.PhoneNumberField::class.java,
                    FieldTemplate.FieldTemplateType.PHONE_NUMBER.type
                )
                .withSubtype(
                    FieldTemplate.FirstNameField::class.java,
                    FieldTemplate.FieldTemplateType.FIRST_NAME.type
                )
                .withSubtype(
                    FieldTemplate.LastNameField::class.java,
                    FieldTemplate.FieldTemplateType.LAST_NAME.type
                )
        )
        .add(KotlinJsonAdapterFactory())
        .add(TermAndConditionSourceAdapter)
        .build()
        .adapter<List<InsuranceConfig>>(listType)

    @Throws(IOException::class, JSONException::class)
    fun convertFrom(json: String?): List<InsuranceConfig> =
        if (json.isNullOrEmpty()) {
            throw JSONException("can not parse InsuranceConfig object")
        } else {
            // Empty text and a literal null both end in JSONException. The declared IOException
            // comes from Moshi on malformed JSON.
            adapter.fromJson(json)
                ?: throw JSONException("can not parse InsuranceConfig object")
        }

    fun convertToRaw(insuranceConfigs: List<InsuranceConfig>): String =
        adapter.toJson(insuranceConfigs)
}
