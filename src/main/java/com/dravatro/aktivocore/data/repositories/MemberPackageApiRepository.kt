/*
 * Declares a single suspend call that sends a Gson JsonObject body and returns the member package
 * wrapped in ResultData and ApiResponse.
 */
package com.dravatro.aktivocore.data.repositories

import com.dravatro.aktivocore.data.models.memberpackage.schemas.MemberPackageSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.google.gson.JsonObject

internal interface MemberPackageApiRepository {

    suspend fun getMemberPackageInfo(bodyObject: JsonObject): ResultData<ApiResponse<MemberPackageSchema>>
}
