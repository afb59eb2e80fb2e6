/*
 * Routes a three-argument callback to one of several unrelated actions chosen by caseTag, casting
 * target and the arguments to the types each action needs. Tags 0 and 1 act on lock objects, and
 * tag 2 opens a program's terms screen. Tag 3 handles a payment channel picked in
 * PaymentChannelsFragment, and any other tag passes the first argument as a Throwable to target.
 * Only tag 0 returns a new object; every other path returns Unit.
 */
package app.payment

import android.content.Intent
import androidx.navigation.fragment.findNavController
import app.paymentchannels.ActionPaymentChannelsToTrueMoney
import com.galvara.core.model.payment.AddableChannelType
import com.galvara.core.model.payment.ChannelType
import com.galvara.core.model.payment.PaymentChannelGroup
import com.galvara.core.model.payment.PaymentChannelGroupConverter
import com.galvara.fit.ui.program.ProgramDetailActivity
import com.galvara.fit.ui.program.ProgramTNCActivity
import com.galvara.payment.ui.PaymentChannelsFragment

/**
 * Three-argument callback whose behaviour is selected by [caseTag]; [target] is the object it acts on.
 */
class PaymentChannelCallback(
    val target: Any,
    val caseTag: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        when (caseTag) {
            0 -> {
                // Only p2 is forwarded into the UnlockCallback; p1 and p3 are ignored in this
                // branch.
                return UnlockCallback(0, target as OwnedLock, p2)
            }
            1 -> {
                (target as PermitHolder).release()
            }
            2 -> {
                val name = p1 as String
                val lastUpdate = p2 as String
                val tccUrl = p3 as String
                val activity = target as ProgramDetailActivity
                activity.startActivity(
                    Intent(activity, ProgramTNCActivity::class.java).apply {
                        putExtra("tnc-program-name-extra", name)
                        putExtra("tnc-program-last-update", lastUpdate)
                        putExtra("tnc-url-extra", tccUrl)
                    },
                )
            }
            3 -> {
                val referenceId = p1 as String
                val amount = p2 as Int
                val paymentGatewayId = p3 as Int?
                val servicePin: String? = null
                // The first argument serves as the channel type and is compared against the known
                // type strings in order. The third argument doubles as the card id for the
                // fallback branch.
                val channelType = referenceId
                val cardId = paymentGatewayId
                val fragment = target as PaymentChannelsFragment
                if (channelType == AddableChannelType.TRUE_MONEY.type) {
                    // Only single channels can match, and grouped channels are skipped. If the
                    // list is null or no type matches, no navigation happens.
                    val dataList = fragment.viewModel.paymentChannelGroups.value
                    val channel =
                        dataList?.firstOrNull {
                            when (it) {
                                is PaymentChannelGroup.GroupedChannel -> false
                                is PaymentChannelGroup.SingleChannel -> it.channelType == channelType
                            }
                        } as? PaymentChannelGroup.SingleChannel
                    channel?.let {
                        val action =
                            ActionPaymentChannelsToTrueMoney(
                                PaymentChannelGroupConverter.serialize(it),
                            )
                        fragment.findNavController().navigate(action)
                    }
                } else if (channelType == ChannelType.INSURANCE.type) {
                    // For insurance, employee benefit and campaign channels, the selection is
                    // dropped when no gateway id is given.
                    if (paymentGatewayId != null) {
                        fragment.viewModel.selectChannel(paymentGatewayId, channelType)
                    }
                } else if (channelType == ChannelType.EMPLOYEE_BENEFIT.type) {
                    if (paymentGatewayId != null) {
                        fragment.viewModel.selectChannel(paymentGatewayId, channelType)
                    }
                } else if (channelType == ChannelType.CAMPAIGN.type) {
                    if (paymentGatewayId != null) {
                        fragment.viewModel.selectChannel(paymentGatewayId, channelType)
                    }
                } else {
                    // Any other channel type builds a selected channel from the amount and card id
                    // with a null service PIN and posts it to selectedChannel.
                    val viewModel = fragment.viewModel
                    val channel =
                        viewModel.createSelectedChannel(
                            amount,
                            cardId,
                            servicePin,
                        )
                    viewModel.selectedChannel.postValue(channel)
                }
            }
            else -> {
                (target as (Throwable) -> Unit).invoke(p1 as Throwable)
            }
        }
        // Reached by every tag except 0, whose branch returns early.
        return Unit
    }
}
