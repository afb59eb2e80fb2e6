/*
 * Gson model that maps the JSON "data" key onto DailyMealDataSchema, which starts as an empty
 * instance.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

data class DailyMealSchema(
    @SerializedName("data")
    var dailyMealDataSchema: DailyMealDataSchema? = DailyMealDataSchema()
)
