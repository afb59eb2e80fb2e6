/*
 * Models a targeting attribute as a sealed hierarchy with one subclass per field type.
 */
package com.galvara.semaphore.model

import com.squareup.moshi.Json

/**
 * Each subclass fixes attributeFieldType through this constructor, so the type always matches the
 * subclass, and Moshi reads and writes the property under the JSON name "type".
 */
sealed class Attribute(
  @Json(name = "type")
  val attributeFieldType: AttributeFieldType,
) {
  /**
   * Every subclass pairs a conditional operator and a field name with a list of candidate values,
   * and date, datetime and semantic-version values are kept as unparsed strings.
   */
  data class BooleanAttribute(
    val conditional: AttributeConditional,
    val fieldName: String,
    val values: List<Boolean>,
  ) : Attribute(AttributeFieldType.BOOLEAN)

  data class DateAttribute(
    val conditional: AttributeConditional,
    val fieldName: String,
    val values: List<String>,
  ) : Attribute(AttributeFieldType.DATE)

  data class DateTimeAttribute(
    val conditional: AttributeConditional,
    val fieldName: String,
    val values: List<String>,
  ) : Attribute(AttributeFieldType.DATETIME)

  data class NumberAttribute(
    val conditional: AttributeConditional,
    val fieldName: String,
    val values: List<Double>,
  ) : Attribute(AttributeFieldType.NUMBER)

  data class SemanticVersionAttribute(
    val conditional: AttributeConditional,
    val fieldName: String,
    val values: List<String>,
  ) : Attribute(AttributeFieldType.SEMANTIC_VERSION)

  data class StringAttribute(
    val conditional: AttributeConditional,
    val fieldName: String,
    val values: List<String>,
  ) : Attribute(AttributeFieldType.STRING)
}
