package image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads remote images into views with Glide. A null or empty url shows the placeholder, if any.
 */
object ImageLoader {

    private val loaders = LinkedHashMap<String, CategoryImageLoader>()

    /** Adds [loader] for its category; a later loader of the same category takes its place. */
    fun registerLoader(loader: CategoryImageLoader) {
        loaders[loader.category] = loader
    }

    fun loadImage(view: ImageView, url: String?, @DrawableRes placeholder: Int? = null) {
        var request = Glide.with(view).load(url)
        if (placeholder != null) {
            request = request.placeholder(placeholder).error(placeholder)
        }
        request.into(view)
    }

    fun load(view: ImageView, url: String?, @DrawableRes placeholder: Int? = null) = loadImage(view, url, placeholder)

    /** A chat image message; [placeholder] shows while loading and when the image can't be loaded. */
    fun loadImageMessage(view: ImageView, url: String?, @DrawableRes placeholder: Int) = loadImage(view, url, placeholder)

    fun loadUrl(view: ImageView, url: String?) = loadImage(view, url)

    /** Center-cropped with [cornerRadius] px corners. */
    fun loadImageWithDefaults(view: ImageView, url: String?, cornerRadius: Int) {
        Glide.with(view).load(url).transform(CenterCrop(), RoundedCorners(cornerRadius)).into(view)
    }
}

fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int? = null) =
    ImageLoader.loadImage(this, url, placeholder)

fun ImageView.loadUrl(url: String?) = ImageLoader.loadImage(this, url)

fun ImageView.loadByGlide(url: String?, @DrawableRes placeholder: Int) =
    ImageLoader.loadImage(this, url, placeholder)

fun ImageView.loadOrDefault(url: String?, @DrawableRes default: Int) =
    ImageLoader.loadImage(this, url, default)

fun ImageView.loadWithPlaceholder(url: String?, @DrawableRes placeholder: Int) =
    ImageLoader.loadImage(this, url, placeholder)

fun ImageView.load(url: String?, @DrawableRes placeholder: Int? = null) =
    ImageLoader.loadImage(this, url, placeholder)

/**
 * Loads one category of image (avatars, banners, doctors, ...) through [ImageLoader] with the
 * category's [placeholder], shown while the image loads and when it can't be loaded.
 */
abstract class CategoryImageLoader(val category: String, @DrawableRes val placeholder: Int) {
    fun load(view: ImageView, url: String?) = ImageLoader.loadImage(view, url, placeholder)
}
