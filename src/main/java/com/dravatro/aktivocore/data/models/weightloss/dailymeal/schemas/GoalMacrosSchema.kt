/*
 * Gson model grouping the fibre, carb, protein and fats range schemas under their JSON keys, each
 * starting as an empty instance rather than null.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

data class GoalMacrosSchema(
    @SerializedName("fibre")
    var fibreSchema: FibreSchema? = FibreSchema(),
    @SerializedName("carb")
    var carbSchema: CarbSchema? = CarbSchema(),
    @SerializedName("protein")
    var proteinSchema: ProteinSchema? = ProteinSchema(),
    @SerializedName("fats")
    var fatsSchema: FatsSchema? = FatsSchema()
)
