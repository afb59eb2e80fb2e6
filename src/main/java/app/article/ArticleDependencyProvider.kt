package app.article

import image.ImageLoader

import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.article.ArticleActivity

class ArticleDependencyProvider(val activity: ArticleActivity, val type: Int) : () -> Any {

    /**
     * Type 0 returns the ConfigurationManager from the image loader scope; other types return the
     * activity's ViewModelStore, so callers must cast to match.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> ImageLoader.getScope(activity).get(null, ConfigurationManager::class, null)
            else -> {
                activity.viewModelStore
            }
        }
    }
}
