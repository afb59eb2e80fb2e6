/*
 * Defines one singleton loader per general image category, each a CategoryImageLoader given a
 * category key and a drawable resource. None of the objects adds code of its own, so what a loader
 * does comes entirely from CategoryImageLoader.
 */
package common

import com.weldalia.elrotra.R
import image.CategoryImageLoader

/** Loaders for the images every screen shows: avatars, banners, icons, thumbnails, backgrounds, logos, badges and covers. */
object AvatarLoader : CategoryImageLoader("avatar", R.drawable.ic_avatar_placeholder)
/**
 * Banner, background and cover share the wide poster drawable, so changing that resource changes
 * all three.
 */
object BannerLoader : CategoryImageLoader("banner", R.drawable.bg_poster_placeholder_horizontal)
object IconLoader : CategoryImageLoader("icon", R.drawable.icon_placeholder)
object ThumbnailLoader : CategoryImageLoader("thumbnail", R.drawable.placeholder_square_1_1_whitebg)
object BackgroundLoader : CategoryImageLoader("background", R.drawable.bg_poster_placeholder_horizontal)
object LogoLoader : CategoryImageLoader("logo", R.drawable.icon_placeholder)
object PlaceholderLoader : CategoryImageLoader("placeholder", R.drawable.ic_image_empty)
object BadgeLoader : CategoryImageLoader("badge", R.drawable.icon_placeholder)
object CoverLoader : CategoryImageLoader("cover", R.drawable.bg_poster_placeholder_horizontal)
