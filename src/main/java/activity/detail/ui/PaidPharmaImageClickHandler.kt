/*
 * Opens ImageViewerActivity for a tapped image URL on the paid pharma order screen. Both kind
 * branches do the same thing: put the URL under the image_url-extra key and start the activity
 * from the fragment. requireContext throws if the fragment is not attached.
 */
package activity.detail.ui

import android.content.Intent
import com.galvara.foundation.ui.ImageViewerActivity
import com.weldalia.elrotra.core.activity.ui.PaidPharmaOrderActivityFragment

class PaidPharmaImageClickHandler(
    val fragment: PaidPharmaOrderActivityFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(url: Any?): Any? {
        when (kind) {
            0 -> {
                // A null or non-String argument throws ClassCastException here.
                val imageUrl = url as String
                val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
                intent.putExtra("image_url-extra", imageUrl)
                fragment.startActivity(intent)
                return Unit
            }

            else -> {
                val imageUrl = url as String
                val intent = Intent(fragment.requireContext(), ImageViewerActivity::class.java)
                intent.putExtra("image_url-extra", imageUrl)
                fragment.startActivity(intent)
                return Unit
            }
        }
    }
}
