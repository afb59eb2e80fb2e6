/*
 * Opens ImageViewerActivity from the fragment with the given URL as an intent extra; an empty URL
 * starts nothing.
 */
package app.ui.actions

import android.content.Intent
import androidx.fragment.app.Fragment
import com.galvara.foundation.ui.ImageViewerActivity
import com.weldalia.elrotra.core.activity.ui.UnpaidPharmaOrderActivityFragment

class ImageViewerLauncher(val fragment: UnpaidPharmaOrderActivityFragment, val identity: Int) :
    Function1<String, Unit> {

    override fun invoke(imageUrl: String) {
        val host: Fragment = fragment
        if (imageUrl.isNotEmpty()) {
            // requireContext throws IllegalStateException if the fragment is detached, so invoke
            // only while it is attached.
            val intent = Intent(host.requireContext(), ImageViewerActivity::class.java)
            intent.putExtra("image_url-extra", imageUrl)
            host.startActivity(intent)
        }
    }
}
