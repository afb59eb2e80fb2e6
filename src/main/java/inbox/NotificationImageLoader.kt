package inbox

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for the images of inbox notifications. */
object NotificationImageLoader : CategoryImageLoader("notification", R.drawable.ic_image_empty)
