/*
 * Bridges a callback-based token request to a coroutine: each callback resumes the continuation
 * given at construction. On success the token becomes a one-time-use card channel; on failure only
 * the error's message is kept.
 */
package com.galvara.data.payment.card

import co.omise.android.api.RequestListener
import co.omise.android.models.Token
import com.galvara.core.model.payment.CardBrand
import com.galvara.core.model.payment.ChannelModel
import kotlinx.coroutines.CancellableContinuation

internal class GenerateCardTokenListener(
    private val cont: CancellableContinuation<CardTokenResult>,
) : RequestListener<Token> {
    override fun onRequestSucceed(model: Token) {
        val cardToken = model.run {
            // String templates render null as the text "null", so id and lastDigits below are
            // never null strings.
            val id = "${model.id}"
            // Unmatched or missing card brand falls back to UNKNOWN
            val brand = CardBrand.values().find { it.title == model.card?.brand } ?: CardBrand.UNKNOWN
            val lastDigits = "${model.card?.lastDigits}"

            ChannelModel.OneTimeUseCard(
                false,
                id = id,
                lastDigits = lastDigits,
                brand = brand,
            )
        }
        // The empty lambda is the onCancellation handler, so nothing is released if the coroutine
        // was already cancelled.
        cont.resume(CardTokenResult.Success(cardToken)) {}
    }

    override fun onRequestFailed(throwable: Throwable) {
        // A throwable without a message yields the text "null" as the failure message.
        val message = "${throwable.message}"
        cont.resume(CardTokenResult.Failure(message)) {}
    }
}
