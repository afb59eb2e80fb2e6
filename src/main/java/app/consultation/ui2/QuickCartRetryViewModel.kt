package app.consultation.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galvara.consultation.model.ProductAds
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.order.QuickCartResponse
import app.coroutines2.BaseViewModel
import kotlinx.coroutines.launch
import app.order.QuickCartUseCase
import quickcart.QuickCartParams

/**
 * Holds the retry state and limits that QuickCartCollector reads and updates.
 */
class QuickCartRetryViewModel(
    val consultationData: ConsultationDataModel,
    internal val getQuickCartUseCase: QuickCartUseCase
) :
    BaseViewModel() {

    internal val quickCartLiveData = MutableLiveData<QuickCartResponse.QuickCartData>()

    /**
     * Starts at -1 and is passed into NavigateToCheckOut as it is.
     */
    @Suppress("PropertyName")
    internal var pendingOrderIndex = -1

    internal val orderRefLiveData = MutableLiveData<String>()

    /** The advertised product of the rating screen's banner, set by RatingFragmentCallback. */
    val productAds = MutableLiveData<ProductAds>()

    /** The id of that banner. */
    var bannerId = 0

    @Suppress("PropertyName")
    internal var retryCount = 0
    internal val maxRetries = 3
    /**
     * With maxRetries 3 the longest delay is 2000 ms and the total wait is 3500 ms, so the 5000 ms
     * cap is not reached.
     */
    internal val baseDelayMillis = 500L
    internal val maxDelayMillis = 5_000L

    /** Requests the quick cart for [product]; each result is handled by [QuickCartCollector]. */
    fun fetchQuickCart(product: ProductAds) {
        // Each call launches its own coroutine, so a retry runs alongside the collection that
        // started it.
        viewModelScope.launch {
            getQuickCartUseCase.asFlow(
                QuickCartParams(
                    product.productId,
                    product.pricePlanId,
                    product.quantity,
                    product.bu,
                    product.bc
                )
            ).collect(QuickCartCollector(this@QuickCartRetryViewModel, product))
        }
    }

}
