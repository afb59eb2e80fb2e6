/*
 * Holds a name string together with a langCode string; no behaviour.
 */
package com.galvara.core.model.doctor

data class WorkPlace(
    val langCode: String,
    val name: String
)
