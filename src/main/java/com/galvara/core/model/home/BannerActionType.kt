/*
 * Lists banner action kinds, each paired with its string form used in JSON.
 */
package com.galvara.core.model.home

enum class BannerActionType(val type: String) {
    INTERNAL("internal"),
    EXTERNAL("external"),
    IN_APP_URL_WITH_AUTH("external-auth"),
    ARTICLE("article"),
    REDIRECT_URL("dynamicUrl")
}
