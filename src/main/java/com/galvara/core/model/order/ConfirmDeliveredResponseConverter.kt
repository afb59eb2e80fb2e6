/*
 * Builds the Moshi adapter for confirm-delivered replies. The polymorphic factory switches on
 * "message" and sends both success labels to the same ResponseResult class, so either wording
 * decodes to the same shape. Moshi requires distinct labels, which these two are, but a class may
 * appear under several. LegacyDeliveryStatusAdapter is registered for delivery status values.
 */
package com.galvara.core.model.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

import app.core.JsonSerializer

import util.addKotlinJsonAdapter

object ConfirmDeliveredResponseConverter : JsonSerializer<ConfirmDeliveredResponse>() {
  /**
   * Evaluated on every access, so each call constructs a fresh Moshi builder chain.
   */
  override val adapter: JsonAdapter<ConfirmDeliveredResponse>
    // The builder is passed through a helper before the remaining adapters are added
    get() = addKotlinJsonAdapter(
        Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of<ConfirmDeliveredResponse>(
                    ConfirmDeliveredResponse::class.java,
                    "message"
                )
                    .withSubtype(
                        ConfirmDeliveredResponse.ResponseResult::class.java,
                        ConfirmDeliveredResponse.ResponseType.SUCCESS.type
                    )
                    .withSubtype(
                        ConfirmDeliveredResponse.ResponseResult::class.java,
                        ConfirmDeliveredResponse.ResponseType.SUCCESS_TH.type
                    )
            )
    )
        .add(LegacyDeliveryStatusAdapter)
        .build()
        .adapter(ConfirmDeliveredResponse::class.java)
}
