/*
 * Moshi qualifier annotation with runtime retention, so Moshi can see it when it picks adapters.
 */
package com.galvara.core.model.consultation

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalizedString
