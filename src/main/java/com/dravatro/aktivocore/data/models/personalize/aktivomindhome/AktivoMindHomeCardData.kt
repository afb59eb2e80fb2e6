/*
 * One parcelable card with an icon URL, display text and type, all defaulting to empty strings.
 */
package com.dravatro.aktivocore.data.models.personalize.aktivomindhome

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AktivoMindHomeCardData(
    val iconUrl: String = "",
    val displayText: String = "",
    val type: String = "",
) : Parcelable
