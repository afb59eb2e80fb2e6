/*
 * Shows a list of image URLs as a row of fixed-size, centre-cropped images. Each ImageView is
 * built in code, with no layout file. Binding hands the URL at that position to ImageLoader, and
 * the item count is the list's size.
 */
package thumbnails

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import image.ImageLoader

/** Horizontal strip of an order's item thumbnails, one square image per URL. */
class OrderImageAdapter(private val images: List<String>) : RecyclerView.Adapter<OrderImageAdapter.ImageHolder>() {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        /**
         * 48 dp and 4 dp are turned into pixels: at density 2.0 the image is 96 px square with an
         * 8 px end margin, and toInt drops any fraction.
         */
        val size = (48 * parent.resources.displayMetrics.density).toInt()
        val margin = (4 * parent.resources.displayMetrics.density).toInt()
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { marginEnd = margin }
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageHolder(imageView)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        ImageLoader.loadImage(holder.imageView, images[position])
    }

    override fun getItemCount(): Int = images.size
}
