package com.weldalia.elrotra.core.activity.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.galvara.foundation.ui.ImageViewerActivity

/** Opens an order item's image in the image viewer (the url goes under "image_url-extra"). */
internal fun Fragment.openImagePreview(imageUrl: String) {
    val intent = Intent(requireContext(), ImageViewerActivity::class.java)
    intent.putExtra("image_url-extra", imageUrl)
    startActivity(intent)
}

/** The same viewer, opened from an item row's image. */
internal fun Fragment.openImageGallery(imageUrl: String) = openImagePreview(imageUrl)
