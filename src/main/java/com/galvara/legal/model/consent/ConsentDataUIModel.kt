/*
 * Parcelable consent entry with ID, title, optional subtitle, info text and required flag.
 */
package com.galvara.legal.model.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentDataUIModel(
    val consentId: Int,
    val title: String,
    val subTitle: String?,
    val consentInfo: String,
    val required: Boolean
) : Parcelable
