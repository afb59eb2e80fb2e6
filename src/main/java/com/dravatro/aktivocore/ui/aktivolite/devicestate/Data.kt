/*
 * Holds a Keyboard value as the data field of KeyboardData.
 */
package com.dravatro.aktivocore.ui.aktivolite.devicestate

data class Data(
    val keyboard: Keyboard
)
