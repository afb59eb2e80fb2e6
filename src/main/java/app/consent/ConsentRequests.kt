package app.consent

/** Consent group of a consent list request; group 0 is the app's consent group. */
data class ConsentListRequest(val consentGroupId: Int = 0)

/** URL of the HTML text that describes one consent. */
data class DescConsentRequest(val descUrl: String)

/** Ids of the consents the user accepts and rejects, sent together in one call. */
data class ConsentSubmitRequest(val acceptedConsents: List<Int>, val rejectedConsents: List<Int>)
