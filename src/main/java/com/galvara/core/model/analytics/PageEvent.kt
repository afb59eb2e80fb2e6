/*
 * Fixed screen entries, each pairing a screen name string with the name of the fragment class it
 * belongs to.
 */
package com.galvara.core.model.analytics

enum class PageEvent (
        val screenName: String,
        val screenClass: String
) {
    HOME(
            "Landing",
            "HomeFragment"
    ),
    MEET_DOCTOR(
            "MeetDoctor",
            "MeetDoctorFragment"
    ),
    CHECKOUT(
            "DefaultCheckout",
            "DefaultCheckoutFragment"
    )
}
