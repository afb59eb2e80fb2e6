/*
 * Turns raw bridge parameters into typed ones by matching each param's type string and parsing its
 * text, decoded with the platform default charset.
 */
@file:JvmName("AnalyticsBridgeModelKt")

package com.galvara.core.model.analytics

import com.galvara.core.model.analytics.converter.GAItemListConverter
import java.nio.charset.Charset

fun List<RawAnalyticsBridgeEventParam>.toTyped(): List<AnalyticsBridgeEventParam> {
    // Params with an unrecognised type string are dropped by mapNotNull instead of raising an
    // error.
    return mapNotNull { param ->
        when (param.type) {
            // Every double quote is stripped first, so raw text "42" and 42 both give 42;
            // non-numeric text throws NumberFormatException out of the whole call.
            AnalyticsBridgeEventParamType.INTEGER.type -> {
                AnalyticsBridgeEventParam.ParamInteger(
                    key = param.key,
                    value = param.value.string(Charset.defaultCharset())
                        .replace("\"", "")
                        .toInt()
                )
            }

            AnalyticsBridgeEventParamType.FLOAT.type -> {
                AnalyticsBridgeEventParam.ParamFloat(
                    key = param.key,
                    value = param.value.string(Charset.defaultCharset())
                        .replace("\"", "")
                        .toFloat()
                )
            }

            // toBoolean gives true only for "true" in any letter case; anything else, such as "1",
            // gives false.
            AnalyticsBridgeEventParamType.BOOLEAN.type -> {
                AnalyticsBridgeEventParam.ParamBoolean(
                    key = param.key,
                    value = param.value.string(Charset.defaultCharset())
                        .replace("\"", "")
                        .toBoolean()
                )
            }

            // All double quotes are removed, not only the enclosing pair.
            AnalyticsBridgeEventParamType.STRING.type -> {
                AnalyticsBridgeEventParam.ParamString(
                    key = param.key,
                    value = param.value.string(Charset.defaultCharset())
                        .replace("\"", "")
                )
            }

            // The decoded text reaches GAItemListConverter without quote stripping.
            AnalyticsBridgeEventParamType.GA_ITEMS.type -> {
                AnalyticsBridgeEventParam.ParamGAItems(
                    key = param.key,
                    value = GAItemListConverter.convertFrom(
                        param.value.string(Charset.defaultCharset())
                    )
                )
            }

            else -> null
        }
    }
}
