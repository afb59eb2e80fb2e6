/*
 * Parcelable consent entry for a user, like ConsentDataUIModel plus a nullable consented flag, so
 * an entry can hold no answer.
 */
package com.galvara.legal.model.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentDataUserUIModel(
    val consentId: Int,
    val title: String,
    val subtitle: String?,
    val consented: Boolean?,
    val consentInfo: String,
    val required: Boolean
) : Parcelable
