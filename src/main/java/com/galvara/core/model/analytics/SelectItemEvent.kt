/*
 * Models a select_item analytics event; its Parameter builds an Android Bundle from an optional
 * list id and name, then appends the GAItem list.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import androidx.core.os.bundleOf

class SelectItemEvent(parameter: Parameter) :
    AnalyticEvent<SelectItemEvent.Parameter>(parameter) {
    data class Parameter(
        val itemListId: String? = null,
        val itemListName: String? = null,
        val items: List<GAItem>
    ) {
        fun toBundle(): Bundle {
            return bundleOf(
                "item_list_id" to itemListId,
                "item_list_name" to itemListName,
            ).also {
                // The items are added after the scalar pairs, through ParamGAItems under the key
                // "items", into the same Bundle that is returned.
                AnalyticsBridgeEventParam.ParamGAItems("items", items).addToBundle(it)
            }
        }
    }

    override val name: String
        get() = "select_item"
}
