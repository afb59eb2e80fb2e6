/*
 * Single lab result parsed by Gson, whose file links can be resolved into one list.
 */
package com.weldalia.elrotra.model.ehr

import com.google.gson.annotations.SerializedName

/**
 * A fileUrls list that is present but empty still wins over fileUrl; with fileUrls null and
 * fileUrl "x.pdf", resolvedFileUrls returns ["x.pdf"].
 */
data class LabResultItemData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("testDate")
    val testDate: String?,
    @SerializedName("fileUrls")
    val fileUrls: List<String>?,
    @SerializedName("fileUrl")
    val fileUrl: String?,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
) {
    // Falls back to the single fileUrl, then to an empty list.
    fun resolvedFileUrls(): List<String> = fileUrls ?: fileUrl?.let { listOf(it) } ?: arrayListOf()
}
