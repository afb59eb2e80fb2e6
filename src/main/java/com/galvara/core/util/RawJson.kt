/*
 * A Moshi qualifier, kept at runtime, that selects adapters for annotated values.
 */
package com.galvara.core.util

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RawJson
