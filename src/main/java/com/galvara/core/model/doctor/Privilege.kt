/*
 * Groups a privilege's id, name, logo URL, default and connect flags, and its benefit and
 * privilege description texts.
 */
package com.galvara.core.model.doctor

data class Privilege(
    val id: Int,
    val name: String,
    val logoUrl: String,
    val isDefault: Boolean,
    val isConnect: Boolean,
    val benefitDescription: String,
    val privileageDescription: String
)
