/*
 * Groups shortcut menu entries under a category that has its own labels.
 */
package com.galvara.core.configuration.model

data class ShortcutCategory(
    val categoryLabel: List<Label>,
    val items: List<ShortcutMenu>,
)
