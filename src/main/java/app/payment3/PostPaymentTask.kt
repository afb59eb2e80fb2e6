package app.payment3

import com.galvara.core.model.payment.PayRequest
import com.galvara.core.model.payment.PollPaymentRequest
import com.galvara.core.model.payment.VerifyCheckoutInfoRequest
import com.google.gson.JsonElement
import result.Result2

/** The three payment calls a checkout makes once its summary is ready. */
interface PostPaymentTask {
    suspend fun pay(request: PayRequest): Result2<JsonElement?>
    suspend fun pollPayment(request: PollPaymentRequest): Result2<JsonElement?>
    suspend fun verifyCheckoutInfo(request: VerifyCheckoutInfoRequest): Result2<JsonElement?>
}
