/*
 * Holds one consent's title, HTML text, nullable consent state and required flag, parcelable for
 * passing between screens.
 */
package com.galvara.legal.model.consent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsentDetailUIModel(
  val title: String,
  val consentInfo: String,
  val consented: Boolean?,
  val isRequired: Boolean
) : Parcelable
