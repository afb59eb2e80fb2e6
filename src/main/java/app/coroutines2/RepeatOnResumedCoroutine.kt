/*
 * Shows an error dialog for each SessionExpired message, collecting only while the fragment is
 * resumed and subscribing again on each resume.
 */
package app.coroutines2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.galvara.core.configuration.AppMessageQueue
import com.galvara.core.model.common.AppMessage
import com.galvara.healthcare.R

suspend fun repeatOnResumedCoroutine(fragment: BaseDialogFragment2) {
    // The delegate's value is cast to AppMessageQueue, so any other type throws ClassCastException
    // inside this block.
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        (fragment.getViewModelDelegate().value as AppMessageQueue).subscribe().collect { message ->
            when (message) {
                AppMessage.SessionExpired -> fragment.showErrorDialog(
                    title = R.string.whoops,
                    description = 2132017938,
                    buttonText = R.string.ok,
                    retryCallback = DialogCallback(fragment, 2)
                )
            }
        }
    }
}
