/*
 * Exposes notifications as paged LiveData, ten items per page, loaded by NotificationPagingSource
 * through the injected use case.
 */
package notification.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.liveData
import app.coroutines2.BaseViewModel
import app.notification.NotificationPagingSource
import app.notification.NotificationPageUseCase

class NotificationViewModel(
    val getNotificationPageUseCase: NotificationPageUseCase,
) : BaseViewModel() {

    var loaded: Boolean = false

    /**
     * The factory builds a new source on each invalidation, because a PagingSource cannot be
     * reused once invalidated. cachedIn keeps loaded pages in viewModelScope, so a view that
     * observes again gets them without a reload.
     */
    val notificationPages = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { NotificationPagingSource(getNotificationPageUseCase) },
    ).liveData.cachedIn(viewModelScope)
}
