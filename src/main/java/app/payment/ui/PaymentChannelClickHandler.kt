package app.payment.ui

import com.galvara.core.model.payment.PaymentChannelItemUIModel

class PaymentChannelClickHandler(
    val owner: PaymentChannelViewHolder,
    val item: PaymentChannelItemUIModel,
    val index: Int
) : Function1<Any?, Unit> {
    /**
     * Index 0 forwards a sub-item selection and requires selectedChannelId to be an Int. Any other
     * index reports only the channel type. Both paths require a GroupChannel item.
     */
    override fun invoke(selectedChannelId: Any?) {
        when (index) {
            0 -> {
                owner.onSelectedPaymentChannel.invoke((item as PaymentChannelItemUIModel.GroupChannel).channelType, (item as PaymentChannelItemUIModel.GroupChannel).channelId, selectedChannelId as Int)
            }
            else -> {
                owner.onChannelTypeSelected?.invoke(
                    (item as PaymentChannelItemUIModel.GroupChannel).channelType
                )
            }
        }
    }
}
