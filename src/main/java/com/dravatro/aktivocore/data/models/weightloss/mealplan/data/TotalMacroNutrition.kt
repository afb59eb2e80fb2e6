/*
 * One daily macronutrient total, with title, code, unit and a whole-number amount; @Keep shields
 * it from shrinking.
 */
package com.dravatro.aktivocore.data.models.weightloss.mealplan.data

import androidx.annotation.Keep

@Keep
data class TotalMacroNutrition(
    var title: String = "",
    var nutrientCode: String = "",
    var measuringUnit: String = "",
    var measuringValue: Int = 0,
    var id: String = ""
)
