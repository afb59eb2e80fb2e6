package app.payment.checkout

import app.coroutines2.BaseViewModel
import livedata.SingleLiveEvent
import com.galvara.core.model.payment.ChannelModel
import com.galvara.core.model.payment.PaymentChannelGroup

class AddTrueMoneyBottomSheetViewModel(
  val paymentChannelSingle: PaymentChannelGroup.SingleChannel
): BaseViewModel() {
  /**
   * Selections are kept as events, separate from the channel the sheet was opened with.
   */
  val selectedChannelState = SingleLiveEvent<PaymentChannelGroup.SingleChannel>()
  val selectedSubChannelState = SingleLiveEvent<ChannelModel>()

  /** The entered number becomes the selected TrueMoney sub-channel (the sheet closes on it). */
  fun addTrueMoney(phoneNumber: String) {
    selectedSubChannelState.postValue(ChannelModel.TrueMoney(false, phoneNumber))
  }
}
