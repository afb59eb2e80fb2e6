/*
 * Copies one loaded article into the views of ArticleActivity's binding, and the type fixed at
 * construction decides which model to expect. Type 0 expects an AppArticle and any other type an
 * Article. A value of the other class fails the cast with ClassCastException. Both branches pass
 * their date through AppUtils.formatIsoDateTime, so each must hand it an ISO-style string.
 */
package app.article

import image.ImageLoader

import android.text.method.LinkMovementMethod
import android.view.View

import com.galvara.core.model.appconfig.AppArticle
import com.galvara.core.model.home.Article
import com.galvara.core.model.home.getWithLanguage
import com.weldalia.elrotra.R
import com.weldalia.elrotra.core.article.ArticleActivity

import app.util2.AppUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Fills the article screen: type 0 shows an [AppArticle], any other type an [Article].
 */
class ArticleUiUpdater(val activity: ArticleActivity, val type: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                val article = value as AppArticle
                activity.binding.apply {
                    titleView.text = article.title
                    bodyView.movementMethod = LinkMovementMethod.getInstance()
                    bodyView.text = article.body
                    dateView.visibility = if (article.publishedAtMillis != null) View.VISIBLE else View.GONE
                    // The millisecond timestamp is first turned into a UTC string so it matches
                    // the ISO text that the Article branch passes directly. For example, 0 becomes
                    // "1970-01-01T00:00:00Z".
                    article.publishedAtMillis?.let { timeStamp ->
                        dateView.text = AppUtils.formatIsoDateTime(
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                                .apply { timeZone = TimeZone.getTimeZone("GMT") }
                                .format(Date(timeStamp.toLong()))
                        )
                    }
                    // With no hero image URL the image view is hidden instead of showing the
                    // placeholder.
                    article.heroImageUrl?.let {
                        heroImageView.visibility = View.VISIBLE
                        ImageLoader.load(heroImageView, it, R.drawable.ic_image_empty)
                    } ?: run { heroImageView.visibility = View.GONE }
                }
            }
            else -> {
                val article = value as Article
                activity.binding.apply {
                    dateView.text = AppUtils.formatIsoDateTime(article.startedAt)
                    // Title and body are each looked up by the language code of the activity's
                    // current locale.
                    titleView.text = article.multiLocaleContents.getWithLanguage(activity.currentLocale.language).title
                    bodyView.movementMethod = LinkMovementMethod.getInstance()
                    bodyView.text = article.multiLocaleContents.getWithLanguage(activity.currentLocale.language).content.replace("\\", "")
                    ImageLoader.load(heroImageView, article.imageUrl, R.drawable.ic_image_empty)
                }
            }
        }
    }
}
