package app.core

import app.storage.RateLimiterStore

import java.util.concurrent.TimeUnit

open class CachePolicy(
	duration: Int = 3,
	timeUnit: TimeUnit = TimeUnit.HOURS,
	val key: String? = null,
	val store: RateLimiterStore? = null
){
	/**
	 * With the defaults, 3 HOURS gives 10,800,000 ms.
	 */
	val ttlMillis: Long = timeUnit.toMillis(duration.toLong())
	var expiresAt: Long? = null
	/** Uptime of the last fetch when no store is given. */
	var cachedValue: Long? = null
}
