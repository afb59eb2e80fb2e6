/*
 * Holds one mutable full-screen flag, enabled unless set otherwise.
 */
package com.dravatro.aktivocore.data.models.personalize.androidfilter

data class AktivoLiteConfig(
    var isFullScreenEnabled: Boolean = true
)
