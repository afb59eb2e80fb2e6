/*
 * Language and country codes en, US and th, held as compile-time strings.
 */
package com.galvara.core.model

object Language {
    const val LOCAL_LANG_ENG = "en"
    const val LOCAL_LANG_ENG_CAP = "US"
    const val LOCAL_LANG_THAI = "th"
}
