/*
 * Pairs up to two optional selector items and flags whether the second one is required.
 */
package com.galvara.core.model.payment

data class SelectableSectionUIModel(
    val selectorItemOne: SelectorUIModel?,
    val selectorItemTwo: SelectorUIModel?,
    val isRequireSecondItem: Boolean
)
