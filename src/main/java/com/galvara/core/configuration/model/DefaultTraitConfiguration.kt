/*
 * Carries a single Double version code and has no behavior of its own.
 */
package com.galvara.core.configuration.model

data class DefaultTraitConfiguration(
    val versionCode: Double
)
