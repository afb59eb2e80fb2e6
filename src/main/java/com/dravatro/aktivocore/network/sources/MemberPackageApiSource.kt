/*
 * A single suspend POST that sends a caller-built JSON body and returns the member package. Its
 * leading slash resolves the path from the host root rather than the base URL path.
 */
package com.dravatro.aktivocore.network.sources

import com.dravatro.aktivocore.data.models.memberpackage.schemas.MemberPackageSchema
import com.dravatro.aktivocore.network.ApiResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

interface MemberPackageApiSource {

    @POST("/api/memberpackage")
    suspend fun getMemberPackage(
        @Body bodyObject: JsonObject
    ): ApiResponse<MemberPackageSchema>
}
