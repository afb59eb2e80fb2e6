package app.payment.manage

import app.coroutines2.BaseViewModel

/**
 * View model of ManagePaymentActivity, the host of the saved-payment screens: the host itself
 * holds no state of its own; the base events (errors, loading, logout) reach the activity through it.
 */
class ManagePaymentViewModel : BaseViewModel()
