package app.consultation.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.galvara.consultation.model.ProductAds
import com.galvara.core.model.Result
import com.galvara.core.model.consultation.ConsultationDataModel
import com.galvara.core.model.order.QuickCartResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import quickcart.GetQuickCartUseCase
import quickcart.QuickCartParams
import kotlin.math.pow

/**
 * ViewModel that fetches the user's quick cart / unpaid order reference.
 *
 * - Retries with exponential backoff while no unpaidOrderRef is returned
 * - Navigates to CheckOut once the order ref is available
 */
class QuickCartViewModel(
    private val consultationDataModel: ConsultationDataModel,
    private val getQuickCartUseCase: GetQuickCartUseCase,
) : BaseViewModel() {

    /**
     * Retries of the current fetch; reset once it navigates, runs out of retries or fails.
     */
    var retryCount: Int = 0
    companion object {
        private const val MAX_RETRIES = 3
        private const val BASE_DELAY_MS = 500L
        private const val MAX_DELAY_MS = 5000L
    }

    // LiveData
    private val quickCartLiveData = MutableLiveData<QuickCartResponse.QuickCartData?>()

    // Latest unpaid order ref
    private val unpaidOrderRefLiveData = MutableLiveData<String>()

    /**
     * -1 is passed through unchanged to NavigateToCheckOut unless a caller assigns it first.
     */
    var firstPaidOrder: Int = -1

    /**
     * Fetches the quick cart for [product] and handles every emitted result.
     */
    fun fetchQuickCart(product: ProductAds) {
        viewModelScope.launch {
            getQuickCartUseCase.execute(
                QuickCartParams(
                    product.productId,
                    product.pricePlanId,
                    product.quantity,
                    product.bu,
                    product.bc,
                )
            ).collect { result -> handleQuickCart(result, product) }
        }
    }

    /**
     * Handles a quick cart result: navigates when an order ref is present,
     * otherwise retries with a backoff until the retries run out.
     */
    private suspend fun handleQuickCart(
        result: Result<QuickCartResponse.QuickCartData>,
        unpaidItem: ProductAds
    ) {
        if (result.isSuccess) {
            val data = (result as Result.Success).data
            val ref = data.unpaidOrderRef

            // An empty ref counts as "not ready yet" and triggers a retry rather than an error.
            if (ref.isNotEmpty()) {
                // Valid order ref found — cache it and navigate to CheckOut
                retryCount = 0
                unpaidOrderRefLiveData.postValue(ref)
                navigate(
                    NavigateToCheckOut(
                        orderRef = data.unpaidOrderRef,
                        product = unpaidItem,
                        bannerId = firstPaidOrder
                    )
                )
            } else {
                // Empty ref — exponential backoff before retrying
                if (retryCount < MAX_RETRIES) {
                    retryCount++
                    val baseDelay = BASE_DELAY_MS * 2.0.pow(retryCount - 1).toLong()
                    val delayMs = minOf(baseDelay, MAX_DELAY_MS)
                    // This suspends the collector of the current flow. The retry then starts a new
                    // launch and a new collection instead of nesting.
                    delay(delayMs)
                    // Retry in a new coroutine
                    fetchQuickCart(unpaidItem)
                } else {
                    retryCount = 0
                }
            }
            // This runs after navigation, after a scheduled retry, and also when retries are
            // exhausted without navigating.
            emitSuccess()
        }

        if (result.isFailure) {
            val exception = (result as Result.Error).exception
            retryCount = 0
            // Success is emitted before the error so that any loading state ends before the
            // unavailable message is shown.
            emitSuccess()
            showUnavailableError(message = exception.message.orEmpty())
        }
    }
}
