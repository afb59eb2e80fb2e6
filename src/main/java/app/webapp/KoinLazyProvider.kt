package app.webapp

import app.analytics6.AnalyticsTracker
import di.ImageLoader

// Lazy providers of WebViewDialogFragment: kind 0 resolves the analytics tracker, any other kind returns the fragment.
class KoinLazyProvider(val source: WebViewDialogFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Resolved from the fragment's scope on every call, because nothing is cached here.
            0 -> ImageLoader.scopeOf(source).get(null, AnalyticsTracker::class, null)
            else -> source
        }
    }
}
