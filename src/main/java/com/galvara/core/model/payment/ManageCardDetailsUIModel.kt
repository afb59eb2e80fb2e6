/*
 * Carries one card's id, brand, icon and bin4 as a single immutable value.
 */
package com.galvara.core.model.payment

import com.galvara.core.model.Icon

data class ManageCardDetailsUIModel(
    val cardId: Int, val cardBrand: String, val icon: Icon, val bin4: String
)
