/*
 * A Parcelable suggestion pairing an Int id with its text, compared on both fields.
 */
package com.galvara.core.model.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchSuggestionItemUI(
    val itemId: Int,
    val itemText: String
) : Parcelable
