/*
 * Holds one platform class with its read-only and mutable Kotlin class ids.
 */
package platform.mapping

import app.classid.KotlinClassId

public data class PlatformMutabilityMapping(
  public val javaClass: KotlinClassId,
  public val kotlinReadOnly: KotlinClassId,
  public val kotlinMutable: KotlinClassId,
)
