package activity.detail.ui

import android.content.Intent
import com.galvara.foundation.ui.ImageViewerActivity
import com.weldalia.elrotra.core.activity.ui.RejectedOrderActivityFragment

// Every index opens the image viewer in the same way, so it is not consulted.
class RejectedOrderImageOpener(
    private val fragment: RejectedOrderActivityFragment,
    index: Int
) : (String) -> Unit {
    override fun invoke(imageUrl: String) {
        // An empty URL opens nothing.
        if (imageUrl.isNotEmpty()) {
            // requireContext throws if the fragment is no longer attached.
            val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
            intent.putExtra("image_url-extra", imageUrl)
            fragment.startActivity(intent)
        }
    }
}
