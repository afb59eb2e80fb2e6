/*
 * Groups the home shortcut menus with the full list of shortcut categories.
 */
package com.galvara.core.configuration.model

data class Menus(
    val home: List<ShortcutMenu>,
    val all: List<ShortcutCategory>
)
