/*
 * String codes for question groups, each equal to its constant name.
 */
package com.galvara.core.model.consultation

enum class GroupQuestionType(val type: String) {
    APPLICATION("APPLICATION"),
    DOCTOR("DOCTOR")
}
