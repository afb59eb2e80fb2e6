/*
 * Launches ImageViewerActivity for a clicked image URL from UnpaidPharmaOrderActivityFragment,
 * passing the URL under the image_url-extra key.
 */
package activity.detail.ui

import com.galvara.foundation.ui.ImageViewerActivity
import com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment
import android.content.Intent

/**
 * Opens the full-screen image viewer for a clicked image URL; both modes behave the same.
 */
internal class ImageViewerClickHandler(
    private val fragment: UnpaidPharmaOrderActivityFragment,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        when (mode) {
            0 -> with(fragment) {
                // An empty URL is ignored, so a click on an image without a source opens nothing.
                if (imageUrl.isNotEmpty()) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    startActivity(
                        Intent(requireContext(), ImageViewerActivity::class.java).putExtra(
                            "image_url-extra", imageUrl
                        )
                    )
                }
            }
            else -> with(fragment) {
                if (imageUrl.isNotEmpty()) {
                    startActivity(
                        Intent(requireContext(), ImageViewerActivity::class.java).putExtra(
                            "image_url-extra", imageUrl
                        )
                    )
                }
            }
        }
    }
}
