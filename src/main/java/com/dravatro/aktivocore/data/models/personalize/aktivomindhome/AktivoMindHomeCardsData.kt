/*
 * Wraps the cards in a parcelable list that defaults to empty.
 */
package com.dravatro.aktivocore.data.models.personalize.aktivomindhome

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AktivoMindHomeCardsData(
    val cards: List<AktivoMindHomeCardData> = emptyList(),
) : Parcelable
