/*
 * Pairs a required integer cId with a required pkg string.
 */
package com.dravatro.aktivocore.network.data.dto

data class PackageDTO(
    val cId: Int,
    val pkg: String,
)
