/*
 * Signs the member in to an SDK and then opens its web app. Events from the view model arrive in
 * onAction. An auth attempt calls authenticateUser, then sets the SDK language, then tells the
 * view model it succeeded. A launch event opens the web app, whose cancel result under request
 * code 200 closes this screen. pendingAttempt holds the attempt that is in flight, so a
 * configuration change can send it again. disposables holds the auth subscriptions so onDestroy
 * can drop them.
 */
package com.galvara.fit.ui

import app.core.NavigationAction
import app.activeplans.AktivoLaunchEvent
import app.activeplans.AktivoNativeScreenCallback
import app.activeplans.AuthAktivoViewModel
import app.activeplans.AuthAttemptState
import activeplans.AuthEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.BaseActivity2
import app.coroutines2.BaseViewModel
import com.dravatro.aktivocore.data.models.PWALaunchConfig
import com.dravatro.aktivocore.data.models.User
import com.dravatro.aktivocore.data.models.enums.LanguageCodeEnum
import com.dravatro.aktivocore.managers.AktivoManager
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.ui.layout.FitLandingBinding
import logging.Logger
import java.net.URLDecoder
import org.koin.androidx.viewmodel.ext.android.viewModel

class FitLandingActivity : BaseActivity2() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { FitLandingBinding.inflate(layoutInflater) }
    internal val viewModel: AuthAktivoViewModel by viewModel()
    private val disposables = CompositeDisposable()
    /**
     * Set when an attempt starts and reset to null once it either succeeds or fails; it stays
     * non-null only while the auth or language call is still running.
     */
    private var pendingAttempt: AuthAttemptState? = null

    override fun createContentView(): View = binding.root

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onDestroy() {
        // Clearing disposes a running auth or language call, so its callbacks never reset
        // pendingAttempt; a value still present means that sign-in never finished.
        disposables.clear()
        // A sign-in cut off by recreation is sent again, so the recreated screen runs it.
        if (isChangingConfigurations) pendingAttempt?.let { viewModel.dispatchAction(it) }
        super.onDestroy()
    }

    override fun onIntentExtras(bundle: Bundle) {
        // When no payload extra is present, the start detail is "dashboard", the same page
        // launchAktivo uses for an empty payload.
        viewModel.setStartDetail(bundle.getString("launch-payload", "dashboard"))
    }

    override fun onSetupListeners() {
        binding.closeButton.setOnClickListener { viewModel.onClickClose() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 200 is the pwaExitCode given in launchAktivo, so backing out of the web app
        // with RESULT_CANCELED also closes this screen.
        if (requestCode == 200 && resultCode == RESULT_CANCELED) finish()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAction(action: NavigationAction) {
        // Actions that are not AuthEvent are ignored here.
        if (action is AuthEvent) {
            when (action) {
                AuthEvent.Close -> finish()
                is AuthAttemptState -> authenticate(action)
                is AktivoLaunchEvent -> launchAktivo(action)
            }
        }
    }

    private fun authenticate(action: AuthAttemptState) {
        val logger = Logger.tree
        logger.tag("AKTIVO")
        logger.log("Aurthenticating memberID: ${action.memberId}")
        // Recorded before subscribing so that onDestroy can send the attempt again if recreation
        // cuts it off.
        pendingAttempt = action
        // Authentication runs on the io scheduler, and the callbacks run on the main thread, so
        // the view model and the dialog are touched on the main thread only.
        aktivoManager.authenticateUser(User(action.memberId), this)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(disposable: Disposable) {
                    // Kept so onDestroy can dispose the call; a disposed call runs neither
                    // onComplete nor onError.
                    disposables.add(disposable)
                }

                // The SDK's language follows the app's before the web app opens.
                override fun onComplete() {
                    Logger.tag("AKTIVO").log("Aktivo auth completed")
                    // Only a first locale with language "th" selects Thai. For example, "en" or
                    // "ja" both give English.
                    val language = if (resources.configuration.locales[0].language == "th") LanguageCodeEnum.THAI else LanguageCodeEnum.ENGLISH
                    // onErrorComplete turns a language failure into completion, so onAuthenticated
                    // runs even if setting the language fails.
                    disposables.add(aktivoManager.setUserLanguage(language)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorComplete()
                        .subscribe {
                            pendingAttempt = null
                            viewModel.onAuthenticated(action)
                        })
                }

                // A failed sign-in is tried twice more on fresh auth data, then its error shows.
                override fun onError(e: Throwable) {
                    Logger.tag("AKTIVO").e("Aktivo Error: ${e.message}")
                    pendingAttempt = null
                    // With times at 2 or more, the error text is shown in a dialog whose action
                    // does nothing. With times at 1 or less, the attempt goes back to the view
                    // model's retry.
                    if (action.times > 1) displayCustomDialog({ }, e.message.orEmpty(), "AuthAktivoSDK")
                    else viewModel.retry(action)
                }
            })
    }

    /**
     * Opens the web app at the launch payload (URL-encoded; empty means "dashboard"). Its result
     * comes back under request code 200, and the native screens it asks for open through
     * AktivoNativeScreenCallback. A failed launch offers a retry.
     */
    private fun launchAktivo(action: AktivoLaunchEvent) {
        // A percent-encoded payload is decoded as UTF-8, so "plans%2Fweek" becomes "plans/week"
        // before it is logged and passed on.
        val page = if (action.launchPayload.isEmpty()) "dashboard" else URLDecoder.decode(action.launchPayload, "utf-8")
        Logger.tag("AKTIVO").log("launching Aktivo with: $page")
        aktivoManager.launchPWA(this, PWALaunchConfig(page, pwaExitCode = 200, aktivoLiteClientCallback = AktivoNativeScreenCallback(this)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CompletableObserver {
                // This launch subscription is not added to disposables.
                override fun onSubscribe(d: Disposable) = Unit

                override fun onComplete() {
                    Logger.tag("AKTIVO").log("launch pwa success")
                }

                override fun onError(e: Throwable) {
                    Logger.tag("AKTIVO").e("error in launch PWA: ${e.message}")
                    // The dialog's action calls launchAktivo again with the same event, so every
                    // failure offers another retry.
                    displayCustomDialog({ launchAktivo(action) }, e.message.orEmpty(), "LaunchAktivoPWA")
                }
            })
    }

    companion object {
        /**
         * ACTIVE_PROGRAM_VIEW_DETAIL is also the screen name that ActivePlansActivity sends in its
         * screen-closed event.
         */
        val destinations = listOf(
            "PROGRAM_VIEW_DETAIL",
            "PROGRAM_VIEW_ALL",
            "ACTIVE_PROGRAM_VIEW_DETAIL",
            "REDEEM_REWARD",
        )
    }
}
