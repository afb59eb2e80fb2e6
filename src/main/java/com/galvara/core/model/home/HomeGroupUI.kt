/*
 * A titled group of home items, parcelable so it can be put in a Bundle.
 */
package com.galvara.core.model.home

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeGroupUI(
    val title: String,
    val items: List<HomeItemUI>,
) : Parcelable
