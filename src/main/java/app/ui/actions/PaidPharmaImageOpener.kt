/*
 * Launches ImageViewerActivity for an image URL coming from the paid pharma order screen, passing
 * the URL as the "image_url-extra" intent extra.
 */
package app.ui.actions

import android.content.Intent
import com.galvara.foundation.ui.ImageViewerActivity
import com.weldalia.elrotra.core.activity.ui.PaidPharmaOrderActivityFragment

/**
 * Opens [ImageViewerActivity] for an image URL from [PaidPharmaOrderActivityFragment];
 * every [destination] value behaves the same.
 */
internal class PaidPharmaImageOpener(
  private val invokable: PaidPharmaOrderActivityFragment,
  private val destination: Int
) : Function1<String, Unit> {

  public override fun invoke(imageUrl: String) {
    when (destination) {
      0 -> {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // may only be called while the fragment is attached to a context.
        val intent = Intent(invokable.requireContext(), ImageViewerActivity::class.java)
        intent.putExtra("image_url-extra", imageUrl)
        invokable.startActivity(intent)
      }
      else -> {
        val intent = Intent(invokable.requireContext(), ImageViewerActivity::class.java)
        intent.putExtra("image_url-extra", imageUrl)
        invokable.startActivity(intent)
      }
    }
  }
}
