/*
 * Holds app language data mapped by Gson from JSON. The list property reads the key
 * languagesSupported, and every field may be null or reassigned.
 */
package com.dravatro.aktivocore.data.models.schemas.language

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class AppLanguageSchema(
    @SerializedName("languageActual")
    var languageActual: String?,
    @SerializedName("languageSupported")
    var languageSupported: String?,
    @SerializedName("languagesSupported")
    var languagesSupportedList: ArrayList<String>?
)
