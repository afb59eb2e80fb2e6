/*
 * Display data for one prescription item: id, name, image and description.
 */
package com.galvara.core.model.prescription

data class PrescriptionItemUIModel(
    val id: Int,
    val itemName: String,
    val itemImage: String,
    val itemDescription: String
)
