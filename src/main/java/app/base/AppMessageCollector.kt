/*
 * Reacts to each AppMessage emitted into it. For SessionExpired it asks the given BaseFragment to
 * show an error dialog whose close action calls doLogOut.
 */
package app.base

import com.galvara.core.model.common.AppMessage
import kotlinx.coroutines.flow.FlowCollector

class AppMessageCollector(private val fragment: BaseFragment) : FlowCollector<AppMessage> {
    override suspend fun emit(value: AppMessage) {
        when (value) {
            AppMessage.SessionExpired ->
                fragment.showErrorDialog(
                    titleRes = 2132017866,
                    messageRes = 2132017899,
                    buttonRes = 2132017406,
                    onClose = fragment::doLogOut,
                )
        }
    }
}
