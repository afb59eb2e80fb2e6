/*
 * Pairs the card list with a mutable local update time that defaults to zero.
 */
package com.dravatro.aktivocore.data.models.personalize.aktivomindhome

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AktivoMindHomeData(
    val data: AktivoMindHomeCardsData = AktivoMindHomeCardsData(),
    var updatedLocalAt: Long = 0L
) : Parcelable
