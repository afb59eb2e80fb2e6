package app.core

import analytics.AnalyticsTracker

import java.util.concurrent.TimeUnit

abstract class CachePolicy(
	duration: Int = 3,
	timeUnit: TimeUnit = TimeUnit.HOURS,
	val key: String? = null,
	val store: AnalyticsTracker? = null
){
	/**
	 * With the defaults, 3 HOURS gives 10,800,000 ms.
	 */
	val ttlMillis: Long = timeUnit.toMillis(duration.toLong())
	var expiresAt: Long? = null
}
