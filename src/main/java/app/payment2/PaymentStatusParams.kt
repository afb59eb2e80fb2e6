package app.payment2

/** PaymentStatusUseCase's parameters: the summary token the channel list is fetched for. */
typealias PaymentStatusParams = PaymentSummaryTokenHolder
