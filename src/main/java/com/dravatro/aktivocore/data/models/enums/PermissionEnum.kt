/*
 * Enumerates permission states: activity recognition has granted, denied and permanently denied
 * values, while body sensors has only the two denied ones.
 */
package com.dravatro.aktivocore.data.models.enums

enum class PermissionEnum {
    GOOGLE_FIT,
    ACTIVITY_RECOGNITION_PERMANENTLY_DENIED,
    ACTIVITY_RECOGNITION_DENIED,
    ACTIVITY_RECOGNITION_GRANTED,
    BODY_SENSORS_PERMANENTLY_DENIED,
    BODY_SENSORS_DENIED,
    HEALTH_CONNECT_PERMISSIONS_DENIED
}
