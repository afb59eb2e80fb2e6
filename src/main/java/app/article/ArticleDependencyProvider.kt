package app.article

import org.koin.android.ext.android.get

import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.article.ArticleActivity

class ArticleDependencyProvider(val activity: ArticleActivity, val type: Int) : () -> Any {

    /**
     * Type 0 returns the ConfigurationManager from the activity's Koin scope; other types return the
     * activity's ViewModelStore, so callers must cast to match.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> activity.get<ConfigurationManager>()
            else -> {
                activity.viewModelStore
            }
        }
    }
}
