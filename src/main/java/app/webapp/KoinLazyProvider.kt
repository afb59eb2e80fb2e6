package app.webapp


import org.koin.android.ext.android.get
import app.analytics.AnalyticsTracker

// Lazy providers of WebViewDialogFragment: kind 0 resolves the analytics tracker, any other kind returns the fragment.
class KoinLazyProvider(val source: WebViewDialogFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Resolved from the fragment's scope on every call, because nothing is cached here.
            0 -> source.get<AnalyticsTracker>()
            else -> source
        }
    }
}
