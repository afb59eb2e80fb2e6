/*
 * Wraps the ids of rejected consents in a parcelable, which is returned in a result intent extra.
 */
package com.galvara.legal.model.consent

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RejectedConsentsNavParam(
  @SerializedName("rejectedConsents")
  val rejectedConsents: List<Int>
) : Parcelable
