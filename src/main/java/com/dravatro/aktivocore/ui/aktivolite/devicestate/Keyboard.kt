/*
 * Plain holder for a keyboard state text and a height.
 */
package com.dravatro.aktivocore.ui.aktivolite.devicestate

data class Keyboard(
    val state: String,
    val height: Int
)
