/*
 * A single shared, parameterless analytics event with a fixed name.
 */
package com.galvara.core.model.analytics

object HomePageLandEvent : AnalyticEvent<Unit>(Unit) {
    override val name: String
        get() = "home_pageLand"
}
