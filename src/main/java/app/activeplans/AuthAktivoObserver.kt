/*
 * Handles the result of an Aktivo sign-in Completable for FitLandingActivity. On success it sets
 * the SDK user language from the activity locale, then passes the outcome to DispatchAction with
 * the same navigation state. On failure it logs the error, then either shows a dialog or asks the
 * view model's use case again with a higher attempt count. The state must be an AuthAktivoSDK,
 * whose times field limits the retries.
 */
package app.activeplans

import androidx.lifecycle.viewModelScope
import com.dravatro.aktivocore.data.models.enums.LanguageCodeEnum
import com.dravatro.aktivocore.exceptions.AktivoException
import com.galvara.fit.ui.FitLandingActivity
import health.usecase.HealthCacheRequest
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import logging.Logger
import app.ui.actions.DispatchAction
import app.core.NavigationAction

class AuthAktivoObserver(
    val activity: FitLandingActivity,
    val state: NavigationAction,
) : CompletableObserver {
    override fun onComplete() {
        Logger.tag("AKTIVO")
        Logger.i("Aktivo auth completed")
        // A "th" locale maps to THAI and every other language maps to ENGLISH. The call runs on
        // the io scheduler and is observed on the main thread, so DispatchAction can touch the
        // activity.
        activity.aktivoManager
            .setUserLanguage(
                if (activity.currentLocale.language == "th") LanguageCodeEnum.THAI else LanguageCodeEnum.ENGLISH,
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DispatchAction(activity, state))
    }

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        Logger.tag("AKTIVO")
        Logger.e("Aktivo Error: ${e.message}")
        e.printStackTrace()
        // The cast fails for any NavigationAction other than AuthAktivoSDK.
        val authState = state as AuthAktivoSDK
        // Give up after the second retry and show the error to the user
        if (authState.times > 1) {
            // AktivoException gives its text through message(), while other throwables use the
            // message property, which may be null.
            activity.displayCustomDialog(
                { },
                if (e is AktivoException) e.message() else e.message,
                "AuthAktivoSDK",
            )
            return
        }
        val vm = (activity.viewModel as AuthAktivoViewModel)
        // If a state with times 0 fails, the use case runs again with count 1. A failing state
        // with times 2 shows the dialog instead.
        val times = authState.times + 1
        val launchPayload = authState.launchPayload
        vm.viewModelScope.launch { vm.authAktivoUseCase.execute(HealthCacheRequest(times > 0)).collect(AuthSuccessCallback(vm, times, launchPayload)) }
    }
}
