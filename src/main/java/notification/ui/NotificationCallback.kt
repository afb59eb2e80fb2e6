/*
 * One callback type serves two roles, chosen by type. Type 0 submits PagingData to the owner's
 * adapter, tied to its view lifecycle. Any other type wraps NotificationData in a
 * HandleNotificationAction for the shared view model. A value of the wrong type makes the cast
 * throw.
 */
package notification.ui

import androidx.paging.PagingData
import app.home2.HandleNotificationAction
import com.galvara.core.model.notification.NotificationData

class NotificationCallback(
    private val owner: NotificationFragment,
    private val type: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> owner.pagingAdapter.submitData(owner.viewLifecycleOwner.lifecycle, value as PagingData<com.galvara.core.model.notification.Notification>)
            else -> owner.actionViewModel.dispatchAction(HandleNotificationAction(value as NotificationData))
        }
    }
}
