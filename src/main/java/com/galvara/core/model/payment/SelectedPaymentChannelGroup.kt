/*
 * Pairs optional primary and secondary channel choices with a required-secondary flag.
 */
package com.galvara.core.model.payment

data class SelectedPaymentChannelGroup(
    val selectedPrimaryPaymentChannel: SelectedPaymentChannel?,
    val selectedSecondaryPaymentChannel: SelectedPaymentChannel?,
    val isRequiredSecondaryPayment: Boolean,
)
