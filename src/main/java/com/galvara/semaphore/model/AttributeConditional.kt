/*
 * Comparison operators an attribute applies between a field and its values.
 */
package com.galvara.semaphore.model

enum class AttributeConditional {
  EQUALS,
  ENDS_WITH,
  STARTS_WITH,
  GREATER,
  GREATER_EQUALS,
  LESS,
  LESS_EQUALS,
  NOT_EQUALS,
  INCLUDES,
  EXCLUDES,
  REGEX,
}
