/*
 * Parcelable icon that is either an image URL or a drawable resource id, with each subclass
 * setting type to match.
 */
package com.galvara.core.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class Icon(
  val type: IconType
) : Parcelable {
  @Parcelize
  data class IconUrl(
    val url: String
  ) : Icon(type = IconType.URL)

  @Parcelize
  data class IconDrawableResId(
    val drawableResId: Int
  ) : Icon(type = IconType.DRAWABLE_RES_ID)
}
