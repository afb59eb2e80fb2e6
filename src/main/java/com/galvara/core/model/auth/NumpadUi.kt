/*
 * Holds two UI flags for a numpad: click enabled and faded color.
 */
package com.galvara.core.model.auth

data class NumpadUi(
    val buttonOnClickState: Boolean,
    val buttonFadedColorState: Boolean
)
