/*
 * Typed analytics parameters that each write themselves into an Android Bundle. A caller holds a
 * list of these and calls addToBundle on each one to build a single event bundle. The scalar
 * variants put one key each. The GA item variant expands into a nested items list plus
 * comma-joined summary strings.
 */
package com.galvara.core.model.analytics

import android.os.Bundle
import com.squareup.moshi.Json

/**
 * The type argument only labels the variant at construction; it is not kept as a property.
 */
sealed class AnalyticsBridgeEventParam(@Json(name = "type") type: AnalyticsBridgeEventParamType) {

    abstract fun addToBundle(bundle: Bundle)

    data class ParamInteger(
        val key: String,
        val value: Int,
    ) : AnalyticsBridgeEventParam(type = AnalyticsBridgeEventParamType.INTEGER) {

        override fun addToBundle(bundle: Bundle) {
            bundle.run {
                putInt(key, value)
            }
        }
    }

    data class ParamFloat(
        val key: String,
        val value: Float,
    ) : AnalyticsBridgeEventParam(type = AnalyticsBridgeEventParamType.FLOAT) {

        override fun addToBundle(bundle: Bundle) {
            bundle.run {
                putFloat(key, value)
            }
        }
    }

    data class ParamBoolean(
        val key: String,
        val value: Boolean,
    ) : AnalyticsBridgeEventParam(type = AnalyticsBridgeEventParamType.BOOLEAN) {

        override fun addToBundle(bundle: Bundle) {
            bundle.run {
                putBoolean(key, value)
            }
        }
    }

    data class ParamString(
        val key: String,
        val value: String,
    ) : AnalyticsBridgeEventParam(type = AnalyticsBridgeEventParamType.STRING) {

        override fun addToBundle(bundle: Bundle) {
            bundle.run {
                putString(key, value)
            }
        }
    }

    data class ParamGAItems(
        val key: String,
        val value: List<GAItem>,
    ) : AnalyticsBridgeEventParam(type = AnalyticsBridgeEventParamType.GA_ITEMS) {

        override fun addToBundle(bundle: Bundle) {
            val itemsBundle: ArrayList<Bundle> = arrayListOf()
            // Starts at 0 and is overwritten by each item's total, so the bundle gets the last
            // item's value. An empty list leaves "0.0", and a null total on the last item becomes
            // the string "null".
            var total: Float? = 0.0F
            val itemIds: MutableList<String> = mutableListOf()
            val itemNames: MutableList<String> = mutableListOf()
            val itemPrices: MutableList<Float> = mutableListOf()
            val itemQuantities: MutableList<Int> = mutableListOf()
            val itemCategories: MutableList<String> = mutableListOf()
            value.forEach { item ->
                val itemBundle = Bundle()
                itemBundle.putString("item_id", item.itemId)
                itemBundle.putString("item_name", item.itemName)
                // The per-item bundle sets a missing price, discount or quantity to 0, while the
                // string fields are passed through even when null.
                itemBundle.putFloat("price", item.price ?: 0.0F)
                itemBundle.putFloat("discount", item.discount ?: 0.0F)
                itemBundle.putInt("quantity", item.quantity ?: 0)
                itemBundle.putString("item_category", item.itemCategory)
                itemsBundle.add(itemBundle)

                total = item.total

                // AppsFlyer values; missing fields fall back to defaults
                itemIds.add(item.itemId ?: "")
                itemNames.add(item.itemName ?: "")
                itemPrices.add(item.price ?: 0.0f)
                // Unlike the per-item bundle, a missing quantity counts as 1 in the joined
                // AppsFlyer list.
                itemQuantities.add(item.quantity ?: 1)
                itemCategories.add(item.itemCategory ?: "")
            }
            bundle.putParcelableArrayList("items", itemsBundle)

            // AppsFlyer
            bundle.putString("af_content_id", itemIds.joinToString(","))
            bundle.putString("af_content", itemNames.joinToString(","))
            bundle.putString("af_price", itemPrices.joinToString(","))
            bundle.putString("af_quantity", itemQuantities.joinToString(","))
            bundle.putString("item_category", itemCategories.joinToString(","))
            bundle.putString("total", total.toString())
        }
    }
}
