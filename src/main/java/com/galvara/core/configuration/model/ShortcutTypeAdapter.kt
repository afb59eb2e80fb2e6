/*
 * Lets Moshi read and write ShortcutType as its label string instead of the constant name.
 */
package com.galvara.core.configuration.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object ShortcutTypeAdapter {
    /**
     * Returns the constant whose label equals the text, so "Common" gives COMMON; first throws
     * NoSuchElementException when no label matches.
     */
    @FromJson
    fun fromJson(name: String): ShortcutType = ShortcutType.values().first { it.label == name }

    @ToJson
    fun toJson(type: ShortcutType): String = type.label
}
