/*
 * Enumerates banner pages, each carrying a fixed numeric id.
 */
package com.galvara.core.model.home

enum class BannerPage(val id: Int) {
    HOME(1),
    MEET_DOCTOR(2)
}
