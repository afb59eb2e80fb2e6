/*
 * View model bound to one selected single payment channel; it publishes PaymentChannelAction and
 * PaymentChannelStatus values through two separate SingleLiveEvent streams.
 */
package app.payment3

import app.base.BaseViewModel
import com.galvara.core.model.payment.PaymentChannelGroup
import livedata.SingleLiveEvent

class PaymentChannelViewModel(val paymentChannelSingle: PaymentChannelGroup.SingleChannel) :
    BaseViewModel() {
    val channelEvents = SingleLiveEvent<PaymentChannelAction>()
    val channelStatus = SingleLiveEvent<PaymentChannelStatus>()
}
