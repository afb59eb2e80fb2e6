package tracking

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for the images of the user's activities. */
object ActivityImageLoader : CategoryImageLoader("activity", R.drawable.ic_image_empty)
