/*
 * Wraps the list of screen codes that GetNativeScreenInfoConverter reads from and writes to JSON.
 */
package com.galvara.fit.model

data class GetNativeScreenInfo(
    val screenCodes: List<String>
)
