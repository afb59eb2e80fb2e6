/*
 * Lists plan statuses, and ACTIVE is the only value defined.
 */
package com.galvara.fit.model

enum class PlanStatus {
    ACTIVE
}
