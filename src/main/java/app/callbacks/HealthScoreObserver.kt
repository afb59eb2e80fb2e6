/*
 * Receives a map of score stats from an RxJava Single, logs it, and posts the score stored under
 * the parsed score key to the view model's authState. Errors are logged and printed, and the state
 * is left unchanged.
 */
package app.callbacks

import com.dravatro.aktivocore.data.models.score.ScoreStats
import formats.ScoreKeyFormat
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import keys.ScoreKeyParser
import logging.Logger

internal class HealthScoreObserver(private val scoreKey: String, private val viewModel: NavigationViewModel) : SingleObserver<Map<*, ScoreStats>> {

    override fun onError(e: Throwable) {
        Logger.tag("AKTIVO")
        Logger.error(e)

        e.printStackTrace()
    }

    override fun onSubscribe(d: Disposable) {
        // Do nothing
    }

    override fun onSuccess(t: Map<*, ScoreStats>) {
        Logger.tag("AKTIVO")
        Logger.debug("Health Score Result => $t")

        Logger.tag("AKTIVO")
        Logger.debug("Health score: ${t[ScoreKeyParser.parse(scoreKey, ScoreKeyFormat.DEFAULT)]?.score}")

        // The key is parsed again with the same format as the log line above. A missing entry
        // posts null to authState.
        viewModel.authState.postValue(t[ScoreKeyParser.parse(scoreKey, ScoreKeyFormat.DEFAULT)]?.score)
    }
}
