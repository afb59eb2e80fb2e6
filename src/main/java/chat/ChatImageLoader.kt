package chat

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for the images sent in chat messages. */
object ChatImageLoader : CategoryImageLoader("chat", R.drawable.ic_image_empty)
