/*
 * Integer codes for question groups: APPLICATION is 1, DOCTOR is 2.
 */
package com.galvara.core.model.consultation

enum class GroupQuestionId(val type: Int) {
    APPLICATION(1),
    DOCTOR(2)
}
