/*
 * Describes one shortcut entry through its labels, type, icon, launch URL and analytics label.
 */
package com.galvara.core.configuration.model

data class ShortcutMenu(
    val label: List<Label>,
    val type: ShortcutType,
    val icon: String,
    val launchUrl: String,
    val analyticLabel: String,
)
