/*
 * Pairs a locale string with a label value for that locale.
 */
package com.galvara.core.configuration.model

data class SummaryLabel(val locale: String,
                        val value: String)
