/*
 * Two banner shapes, Config with a string id and Legacy with an int id, share imageUrl and a
 * diffKey naming an item across list updates.
 */
package com.galvara.core.model.common

import com.galvara.core.model.home.BannerActionType

sealed class BannerItemUI {

    abstract val imageUrl: String
    abstract val diffKey: String

    data class Config(
        val id: String,
        val actionUrl: String,
        override val imageUrl: String,
        val analyticsLabel: String
    ) : BannerItemUI() {
        override val diffKey: String
            get() = id
    }

    data class Legacy(
        val id: Int,
        val actionUrl: String,
        val type: BannerActionType,
        override val imageUrl: String
    ) : BannerItemUI() {
        /**
         * The prefix keeps Legacy id 5, giving "legacy-5", apart from a Config id "5".
         */
        override val diffKey: String
            get() = "legacy-$id"
    }
}
