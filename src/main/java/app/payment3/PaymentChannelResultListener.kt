/*
 * Fragment-result callback that turns a returned Bundle into a deserialized selected channel and
 * posts it to the fragment view model's addedChannel. type picks the bundle key: 0 reads the
 * added-card entry, and any other value reads the added-phone-number entry.
 */
package app.payment3

import android.os.Bundle
import com.galvara.payment.ui.PaymentChannelsFragment
import json.SelectedChannelSerializer

class PaymentChannelResultListener(
    val fragment: PaymentChannelsFragment,
    val type: Int
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // An empty bundle is ignored, so nothing is posted.
        if (bundle.isEmpty) return
        when (type) {
            0 -> {
                val channelDto =
                    SelectedChannelSerializer.deserialize(bundle.getString("bundle-added-card"))
                // postValue hands the value to the main thread asynchronously, so observers see it
                // after this call returns.
                this@PaymentChannelResultListener.fragment.viewModel.addedChannel.postValue(channelDto)
            }

            else -> {
                val channelDto =
                    SelectedChannelSerializer.deserialize(bundle.getString("bundle-added-phone-number"))
                this@PaymentChannelResultListener.fragment.viewModel.addedChannel.postValue(channelDto)
            }
        }
    }
}
