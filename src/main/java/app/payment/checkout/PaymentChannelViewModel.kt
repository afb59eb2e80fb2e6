package app.payment.checkout

/** The payment-channel screen's view model goes by both names in the tree. */
typealias PaymentChannelViewModel = PaymentChannelsViewModel
