package viewbinding

import app.coroutines2.BaseViewModel

/**
 * View model of screens that keep no state of their own (application settings, blank and informer
 * pages); they use only what [BaseViewModel] offers.
 */
class ApplicationSettingViewModel : BaseViewModel()
