/*
 * Mirrors the document fields with every property nullable, unlike ActivityDocument.
 */
package com.galvara.core.model.activities

data class ActivityDocumentResponse(
    val type: String?,
    val refCode: String?,
    val fileName: String?,
    val createdAt: Long?,
)
