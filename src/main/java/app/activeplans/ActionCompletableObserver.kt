/*
 * Routes the result of an RxJava Completable to one of three behaviours chosen by the integer
 * action: 0 covers the PWA launch, 1 covers a language update, and any other value passes the
 * result on to ctx. Because ctx is typed Any, each branch casts it to the type that branch needs.
 * The action and the kind of ctx passed in must therefore match, or a ClassCastException is thrown
 * when a callback fires.
 */
package app.activeplans

import com.dravatro.aktivocore.exceptions.AktivoException
import com.galvara.fit.ui.FitLandingActivity
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resumeWithException

class ActionCompletableObserver(
    private val ctx: Any,
    private val action: Int,
) : CompletableObserver {
    /**
     * Action 0 only logs. Action 1 logs and then calls ctx as a no-argument function. Any other
     * action calls resumeWith on ctx with a successful Unit result.
     */
    override fun onComplete() {
        when (action) {
            0 -> {
                val logger = se.d.a
                logger.k("AKTIVO")
                logger.a("launch pwa success")
            }
            1 -> {
                val logger = se.d.a
                logger.k("AKTIVO")
                logger.a("Language updated.")
                (ctx as () -> Unit)()
            }
            else -> (ctx as rc.l<Unit>).resumeWith(Result.success(Unit))
        }
    }

    /**
     * Action 0 shows a dialog whose retry block calls retryLaunchPwa on the landing activity.
     * Action 1 only logs, so the error goes no further. Other actions hand the throwable to
     * resumeWithException.
     */
    override fun onError(e: Throwable) {
        when (action) {
            0 -> {
                val logger = se.d.a
                logger.k("AKTIVO")
                logger.c("error in launch PWA: ${e.message}")
                e.printStackTrace()
                // An AktivoException takes its text from message() rather than the message
                // property; any other error passes its message property, which may be null.
                val message = if (e is AktivoException) e.message() else e.message
                val activity = ctx as FitLandingActivity
                activity.displayCustomDialog(
                    { activity.retryLaunchPwa() },
                    message,
                    "LaunchAktivoPWA"
                )
            }
            1 -> {
                val logger = se.d.a
                logger.k("AKTIVO")
                logger.c("Language update error: %s", e.message)
            }
            else -> (ctx as rc.l<Unit>).resumeWithException(e)
        }
    }

    /**
     * Only the default branch uses the Disposable, by registering a block through k on ctx that
     * disposes it; actions 0 and 1 ignore it.
     */
    override fun onSubscribe(d: Disposable) {
        when (action) {
            0 -> Unit
            1 -> Unit
            // Disposing the subscription when the waiting coroutine is cancelled.
            else -> (ctx as rc.l<Unit>).k { d.dispose() }
        }
    }
}
