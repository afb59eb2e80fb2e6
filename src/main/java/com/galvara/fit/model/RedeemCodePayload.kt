/*
 * Pairs a screen code with redeem details; RedeemCodeScreenPayloadConverter reads and writes it.
 */
package com.galvara.fit.model

data class RedeemCodePayload(val screenCode: String, val data: RedeemCodePayloadData)
