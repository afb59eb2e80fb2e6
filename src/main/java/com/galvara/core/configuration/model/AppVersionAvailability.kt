/*
 * Enumerates three update states: up to date, update available and update required.
 */
package com.galvara.core.configuration.model

enum class AppVersionAvailability {
    UP_TO_DATE,
    UPDATE_AVAILABLE,
    UPDATE_REQUIRED
}
