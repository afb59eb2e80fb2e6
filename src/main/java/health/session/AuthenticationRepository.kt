package health.session

import network.RetrofitProvider

/**
 * The passcode check's client: VerifyPasscodeUseCase builds [retrofitProvider] with the current
 * access token and creates AuthenticationApi from it.
 */
class AuthenticationRepository(
    val retrofitProvider: RetrofitProvider
)
