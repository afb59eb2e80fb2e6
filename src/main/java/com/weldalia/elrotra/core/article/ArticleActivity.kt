/*
 * Shows either an article or a banner, depending on the intent extras and a configuration flag.
 * onIntentExtras chooses the path. With the new back office enabled and an article id present, it
 * fetches the article for that id and the locale language. Otherwise it fetches a banner by its
 * integer id. onAction copies the article from each success action into one of two live data
 * fields. onSetupComplete observes both fields with setupData, which renders the content. The
 * failure action shows an error dialog that closes the screen.
 */
package com.weldalia.elrotra.core.article

import android.os.Bundle
import android.view.View
import app.article.ArticleViewModel
import app.article.ArticleAction
import app.article.ArticleAction.Failed as NotAllowedAction
import app.article.ArticleUiUpdater
import com.galvara.core.model.appconfig.AppArticle
import com.weldalia.elrotra.databinding.ActivityArticleBinding
import app.coroutines2.BaseActivity
import app.coroutines2.BaseViewModel
import com.galvara.core.configuration.ConfigurationManager
import app.core.NavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArticleActivity : BaseActivity() {

	/**
	 * Built on first access with no locking, so it must only be touched from the main thread.
	 */
	internal val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityArticleBinding.inflate(layoutInflater) }
	private val configurationManager: ConfigurationManager by inject()
	private val viewModel: ArticleViewModel by viewModel()
	/**
	 * Renames the JVM getter, because the default getCurrentLocale name would clash with the
	 * inherited method of that name.
	 */
	@get:JvmName("currentLocaleValue")
	val currentLocale get() = getCurrentLocale()


	override fun onIntentExtras(bundle: Bundle) {
		// A missing article id gives null, which sends control to the banner path below.
		val articleId = bundle.getString("article-id-extra")
		if (articleId != null && configurationManager.isEnableNewBackOffice) {
			val language = getCurrentLocale().language
			with(viewModel) {
				// A blank id is rejected and a repeated request for the same article is ignored
				if (articleId.isBlank()) {
					dispatchAction(NotAllowedAction)
					return
				}
				// The pair compares both id and language, so the same id in a new language still
				// fetches.
				if (currentArticleRequest == Pair(articleId, language)) {
					return
				}
				launch { fetchArticle(articleId, language) }
			}
			return
		}
		with(viewModel) {
			// getInt returns 0 when the key is absent.
			val bannerId = bundle.getInt("banner-id-extra")
			launch { fetchBanner(bannerId) }
		}
	}

	override fun createContentView(): View = binding.root

	override fun provideViewModel(): app.coroutines2.BaseViewModel = viewModel

	override fun onSetupComplete() {
		with(viewModel){
			// Both streams feed the same renderer, so either kind of article can fill the screen.
			appArticleLiveData.observe(this@ArticleActivity, ::setupData)
			articleLiveData.observe(this@ArticleActivity, ::setupData)
		}
	}

	override fun onAction(action: NavigationAction) {
		if (action == NotAllowedAction) {
			handleNotAllowedAction()
		}
		// A loaded article goes through the live data the screen observes.
		if (action is ArticleAction.AppArticleSuccess) viewModel.appArticleLiveData.value = action.article
		if (action is ArticleAction.ArticleSuccess) viewModel.articleLiveData.value = action.article
	}

	private fun setupData(data: Any?) {
		// An AppArticle is rendered by the updater built with 0, and any other non-null value by
		// the one built with 1; null is ignored.
		if (data is AppArticle) ArticleUiUpdater(this, 0)(data) else if (data != null) ArticleUiUpdater(this, 1)(data)
	}

	override fun onPreObserve() {
		binding.toolbar.setOnClickListener {
			finish()
		}
	}

	private fun handleNotAllowedAction() {
		// Confirming the dialog finishes the activity.
		displayErrorMessageDialog(
			message = getString(2132017321),
			positiveButtonText = getString(android.R.string.ok),
			callback = { finish() }
		)
	}
}
