/*
 * Top-level holder that puts a Data value under a data field.
 */
package com.dravatro.aktivocore.ui.aktivolite.devicestate

data class KeyboardData(
    val data: Data
)
