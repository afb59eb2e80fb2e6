/*
 * Opens a non-empty image URL full screen in ImageViewerActivity. It starts from the given
 * fragment and passes the URL under the extra key image_url-extra.
 */
package activity.detail.ui

import android.content.Intent
import com.galvara.foundation.ui.ImageViewerActivity
import com.weldalia.elrotra.core.activity.ui.PendingApprovalOrderActivityFragment

class ImageUrlOpener(private val fragment: PendingApprovalOrderActivityFragment) :
    Function1<String, Unit> {
    override fun invoke(imageUrl: String) {
        // An empty string is ignored, and no activity starts.
        if (imageUrl.isNotEmpty()) {
            val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
            intent.putExtra("image_url-extra", imageUrl)
            fragment.startActivity(intent)
        }
    }
}
