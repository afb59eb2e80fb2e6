package insurance

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for insurance card and plan images. */
object InsuranceImageLoader : CategoryImageLoader("insurance", R.drawable.placeholder_square_1_1_whitebg)
