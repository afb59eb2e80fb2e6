/*
 * Shows an Icon in an ImageView, setting a resource id's drawable from the view's context and
 * passing a URL to ImageLoader.loadUrl.
 */
@file:JvmName("IconKt")

package com.galvara.core.model

import image.ImageLoader

import android.widget.ImageView

import androidx.core.content.ContextCompat

fun Icon.loadTo(imageView: ImageView) {
  return when (this) {
    is Icon.IconDrawableResId -> imageView.context.let { context ->
      imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableResId))
    }
    is Icon.IconUrl -> ImageLoader.loadUrl(imageView, url)
  }
}
