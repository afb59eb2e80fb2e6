package fitness

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for the fitness programme images. */
object FitImageLoader : CategoryImageLoader("fit", R.drawable.bg_poster_placeholder_horizontal)
