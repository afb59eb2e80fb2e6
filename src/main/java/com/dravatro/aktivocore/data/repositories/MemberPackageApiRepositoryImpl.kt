/*
 * Fetches member package information for a given JSON request body and returns it as ResultData
 * wrapping an ApiResponse of MemberPackageSchema.
 */
package com.dravatro.aktivocore.data.repositories

import android.content.Context
import com.dravatro.aktivocore.data.models.memberpackage.schemas.MemberPackageSchema
import com.dravatro.aktivocore.network.AktivoApiClient
import com.dravatro.aktivocore.network.ApiResponse
import com.dravatro.aktivocore.network.ResultData
import com.dravatro.aktivocore.network.safeApiCall
import com.dravatro.aktivocore.network.sources.MemberPackageApiSource
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers

class MemberPackageApiRepositoryImpl(context: Context) : MemberPackageApiRepository {

    /**
     * Resolved once at construction from the client built with the passed context, so every call
     * on this instance goes through the same source.
     */
    private val memberPackageApiSource: MemberPackageApiSource = AktivoApiClient.newInstance(context).getMemberPackageSourceClient()

    override suspend fun getMemberPackageInfo(bodyObject: JsonObject): ResultData<ApiResponse<MemberPackageSchema>> =
        safeApiCall(Dispatchers.IO) { memberPackageApiSource.getMemberPackage(bodyObject) }
}
