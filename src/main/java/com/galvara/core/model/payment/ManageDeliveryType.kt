/*
 * Has exactly two cases, ADD and EDIT, for callers to branch on.
 */
package com.galvara.core.model.payment

enum class ManageDeliveryType {
    ADD, EDIT
}
