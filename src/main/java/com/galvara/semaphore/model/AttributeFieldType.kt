/*
 * Value types an attribute can hold; each Attribute subclass maps to one.
 */
package com.galvara.semaphore.model

enum class AttributeFieldType {
  STRING,
  SEMANTIC_VERSION,
  NUMBER,
  DATE,
  DATETIME,
  BOOLEAN,
}
