package profile

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loader for the user's profile picture. */
object ProfileImageLoader : CategoryImageLoader("profile", R.drawable.ic_avatar_placeholder)
