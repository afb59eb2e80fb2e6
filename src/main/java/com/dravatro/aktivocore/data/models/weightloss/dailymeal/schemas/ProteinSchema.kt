/*
 * Holds three nullable integer protein figures plus an id, each read by Gson from its annotated
 * JSON key.
 */
package com.dravatro.aktivocore.data.models.weightloss.dailymeal.schemas

import com.google.gson.annotations.SerializedName

data class ProteinSchema(

	@SerializedName("optimal")
	var optimal: Int? = null,

	@SerializedName("upperLimit")
	var upperLimit: Int? = null,

	@SerializedName("lowerLimit")
	var lowerLimit: Int? = null,

	@SerializedName("_id")
	var id: String? = null

)
