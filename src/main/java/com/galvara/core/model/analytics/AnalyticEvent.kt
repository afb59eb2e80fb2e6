/*
 * Base for analytics events: a typed parameter value plus an event name.
 */
package com.galvara.core.model.analytics

abstract class AnalyticEvent<T>(val parameter: T) {
    abstract val name: String
}
