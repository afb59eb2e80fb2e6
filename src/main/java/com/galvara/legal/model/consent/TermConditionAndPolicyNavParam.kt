/*
 * Carries the term and policy version numbers as a parcelable, with SerializedName keys fixing the
 * names Gson reads and writes.
 */
package com.galvara.legal.model.consent

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermConditionAndPolicyNavParam(
    @SerializedName("termVersion")
    val termVersion: Int,
    @SerializedName(value = "policyVersion")
    val policyVersion: Int
) : Parcelable
