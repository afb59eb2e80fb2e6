/*
 * Pairs a specialty id and name with a language code, not Parcelable.
 */
package com.galvara.core.model.doctor

data class Specialty(
    val id: Int,
    val name: String,
    val langCode: String
)
