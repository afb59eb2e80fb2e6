package app.home2

/**
 * Event to start a phone call.
 *
 * @param phoneNumber phone number to be dialled
 */
data class LaunchPhoneCall(
        val phoneNumber: String,
) : AppEvent()
