/*
 * Closed set of app messages whose only case is the singleton SessionExpired.
 */
package com.galvara.core.model.common

sealed class AppMessage {
    object SessionExpired: AppMessage()
}
