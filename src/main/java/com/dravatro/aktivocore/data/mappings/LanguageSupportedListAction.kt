/*
 * Fills the shared personalizations with the supported languages when invoked as a no-argument
 * function. If the schema has no list, its single language is wrapped instead, so "en" becomes
 * ["en"], or [""] when that is absent too.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.schemas.language.AppLanguageSchema

internal class LanguageSupportedListAction(
    private val personalizations: Personalizations,
    private val utils: ConfigMappingUtils,
    private val schema: AppLanguageSchema,
) : () -> Unit {
    override operator fun invoke() = setLanguageSupportedList()
    private fun setLanguageSupportedList() {
        personalizations.languageSupportedList = utils.getLanguageSupportedList(
            schema.languagesSupportedList ?: arrayListOf(schema.languageSupported.orEmpty())
        )
    }
}
