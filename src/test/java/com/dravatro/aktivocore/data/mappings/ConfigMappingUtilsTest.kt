/*
 * Parses a minimal personalisation schema with Gson and maps it through the config mapping. It
 * checks one category whose type string has no matching enum constant.
 */
package com.dravatro.aktivocore.data.mappings

import com.dravatro.aktivocore.data.models.personalize.dashboardaktivohealth.DashboardAktivoHealthDataCardCategoryTypeEnum
import com.dravatro.aktivocore.data.models.schemas.personalize.PersonalizationSchema
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The personalisation config as the server sends it, mapped for the SDK's screens. */
class ConfigMappingUtilsTest {

    @Test
    fun aDashboardCategoryOfATypeTheAppDoesNotKnowFallsBackToTheLearningCentre() {
        // 'sleepCoach' is the unknown type; the rest of the JSON only builds the path down to that
        // single category.
        val schema = Gson().fromJson(
            """{"dashBoardAktivoHealth":{"data":{"cardList":[{"type":"aktivoScore","categoryList":[{"title":"Sleep","type":"sleepCoach"}]}]}}}""",
            PersonalizationSchema::class.java
        )

        val category = ConfigMappingUtils().mapPersonalizations(schema)
            .dashboardAktivoHealth.dashboardAktivoHealthData.cardList[0].categoryList[0]

        // The mapping substitutes learningCentre rather than failing or leaving the type null.
        assertEquals(DashboardAktivoHealthDataCardCategoryTypeEnum.learningCentre, category.type)
    }
}
