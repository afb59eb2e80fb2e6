/*
 * Maps each supported language to the two-letter code string held in its code property.
 */
package com.dravatro.aktivocore.data.models.enums

enum class LanguageCodeEnum(val code: String) {
    ENGLISH("en"),
    CHINESE("zh"),
    JAPANESE("ja"),
    THAI("th"),
    MALAY("ms"),
    VIETNAMESE("vi"),
    BAHASA("id"),
}
