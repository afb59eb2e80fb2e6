/*
 * Holds a chosen insurance channel's token and ids, with optional loading texts.
 */
package com.galvara.payment.model

data class SelectedInsuranceDetail(
    val channelToken: String,
    val groupChannelId: Int,
    val bindingId: Int,
    val loadingMessage: String?,
    val subLoadingMessage: String?,
)
