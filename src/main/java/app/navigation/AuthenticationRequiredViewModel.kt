/*
 * View model that adds nothing to BaseViewModel and only keeps the FeatureFlags it receives.
 */
package app.navigation

import app.featureflags.FeatureFlags
import app.coroutines2.BaseViewModel

class AuthenticationRequiredViewModel(private val tdhAnalytics: FeatureFlags) : BaseViewModel()
