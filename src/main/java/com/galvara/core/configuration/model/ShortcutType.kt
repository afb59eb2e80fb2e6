/*
 * Names the shortcut types, each with the string label that ShortcutTypeAdapter matches in JSON.
 */
package com.galvara.core.configuration.model

enum class ShortcutType(val label: String) {
    COMMON("Common"),
}
