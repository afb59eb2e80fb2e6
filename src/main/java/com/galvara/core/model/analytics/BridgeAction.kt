/*
 * Lists bridge actions by wire string; only event logging exists.
 */
package com.galvara.core.model.analytics

enum class BridgeAction(val action: String) {
    LOG_ANALYTIC_EVENT("LOG_ANALYTIC_EVENT")
}
