package app.di5

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for vaccine images. */
object VaccineImageLoader : CategoryImageLoader("vaccine", R.drawable.placeholder_square_1_1_whitebg)
