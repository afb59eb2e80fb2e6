/*
 * Replaces the tutorial data in the shared personalizations when invoked as a no-argument
 * function. Each call builds a fresh TutorialsData from the schema's tutorial list through
 * ConfigMappingUtils, and the data object set before is dropped.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.personalize.Personalizations
import com.dravatro.aktivocore.data.models.personalize.tutorialpolicy.TutorialsData
import com.dravatro.aktivocore.data.models.schemas.personalize.tutorialpolicy.TutorialDataSchema

internal class TutorialPolicyDataAction(
    private val personalizations: Personalizations,
    private val utils: ConfigMappingUtils,
    private val schema: TutorialDataSchema,
) : () -> Unit {
    override operator fun invoke() = setTutorialData()
    private fun setTutorialData() {
        personalizations.tutorialPolicy.data = TutorialsData(
            tutorialList = utils.getTutorialList(schema.tutorialList)
        )
    }
}
