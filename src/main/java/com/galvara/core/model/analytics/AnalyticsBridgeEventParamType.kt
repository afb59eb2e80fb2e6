/*
 * Kinds of analytics parameter, each paired with a string label.
 */
package com.galvara.core.model.analytics

enum class AnalyticsBridgeEventParamType(val type: String) {
    INTEGER("Integer"),
    FLOAT("Float"),
    BOOLEAN("Boolean"),
    STRING("String"),
    GA_ITEMS("GAItems");
}
