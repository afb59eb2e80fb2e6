package tracking

/** A named analytics event with its parameters. */
class AnalyticsEvent(val name: String, val properties: Map<String, String?>)

/** Tells the trackers who the user is. */
class IdentifyEvent(val userId: String?, val properties: Map<String, String>)
