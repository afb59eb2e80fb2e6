/*
 * Receives a value for the notification fragment and acts on it according to kind. Kind 0 submits
 * a PagingData emission to the fragment's adapter, and any other kind sends a tapped item to the
 * activity-scoped model.
 */
package app.notifications

import androidx.paging.PagingData
import app.callbacks.HandleNotificationAction
import com.galvara.core.model.notification.NotificationData

// Kind 0 submits paging data to the adapter, any other kind forwards a tapped notification.
internal class NotificationEventHandler(
    owner: NotificationFragment, 
    targetFactory: Int
) : Function1<Any?, Unit>{
    private val fragment = owner  
    private val kind = targetFactory  

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val pagingData = p1 as PagingData<NotificationData>?
                val pagingAdapter = fragment.pagingAdapter
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val lifecycle = viewLifecycleOwner.lifecycle
                // Submitting against the view lifecycle ties this PagingData to the current view.
                // A null emission throws here.
                pagingAdapter.submitData(lifecycle, pagingData!!)
            }
            else -> {
                // Throws ClassCastException if anything other than a NotificationData is passed.
                val action = p1 as NotificationData
                fragment.actionViewModel.onEvent(HandleNotificationAction(action))
            }
        }
    }
}
