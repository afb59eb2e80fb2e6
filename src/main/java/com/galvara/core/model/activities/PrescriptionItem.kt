/*
 * One prescription entry, whose image URL and name may each be null.
 */
package com.galvara.core.model.activities

data class PrescriptionItem(
    val imageURL: String?,
    val name: String?
)
