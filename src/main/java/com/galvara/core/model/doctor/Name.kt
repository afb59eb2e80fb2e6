/*
 * Pairs a language code with a name as a plain, non-Parcelable value type.
 */
package com.galvara.core.model.doctor

data class Name(
    val langCode: String,
    val name: String
)
