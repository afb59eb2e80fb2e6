/*
 * Parcelable home list entry that holds an id, an icon and a title to show.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import com.galvara.core.model.Icon

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeItemUI(
    val id: Int,
    val icon: Icon,
    val title: String
) : Parcelable
