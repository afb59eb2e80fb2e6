/*
 * Holds the notification paging stream for the notification fragment. A Pager builds page sources
 * through the supplied factory, exposes them as LiveData, and caches pages in the model's scope.
 */
package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.base.BaseViewModel
import app.face.overlay.ActionInvoker
import app.notification2.GetNotificationPageUseCase
import com.galvara.core.model.notification.NotificationData

class NotificationViewModel constructor(
    val getNotificationPageUseCase: GetNotificationPageUseCase
) : BaseViewModel(){
    var retryEnabled:Boolean = false
    val pagingData: LiveData<PagingData<NotificationData>>  

    init {
        // With pageSize 10 and PagingConfig's default initial load of three pages, the first load
        // asks for 30 items and later loads ask for 10.
        val pager = Pager(PagingConfig(pageSize = 10), pagingSourceFactory = ActionInvoker(this, 21))
        val liveData = pager.liveData
        // Caching in viewModelScope keeps loaded pages across new observers, such as a recreated
        // view, until the model is cleared.
        val cached = liveData.cachedIn(viewModelScope)
        pagingData = cached
    }


}
