/*
 * Fetches member package information from the API for a caller-built JSON body and maps the
 * returned schema into MemberPackageData. On success the inner payload is cast to
 * MemberPackageSchema and mapped. On error the ErrorData is tagged with
 * GET_MEMBER_PACKAGE_DATA_API and its message is logged under this controller's tag; it is then
 * returned inside a new Error.
 */
package com.dravatro.aktivocore.controllers.memberpackage

import android.content.Context
import com.dravatro.aktivocore.controllers.BaseController
import com.dravatro.aktivocore.data.mappings.MemberPackageMappingUtils
import com.dravatro.aktivocore.data.models.memberpackage.MemberPackageData
import com.dravatro.aktivocore.data.models.memberpackage.schemas.MemberPackageSchema
import com.dravatro.aktivocore.data.repositories.MemberPackageApiRepositoryImpl
import com.dravatro.aktivocore.network.ApiEnum
import com.dravatro.aktivocore.network.ResultData
import com.google.gson.JsonObject
import kotlinx.coroutines.coroutineScope

class MemberPackageController(
    val context: Context,
) : BaseController(context) {
    private val memberPackageApiRepositoryImpl: MemberPackageApiRepositoryImpl =
        MemberPackageApiRepositoryImpl(context)
    private val memberPackageMappingUtils = MemberPackageMappingUtils()
    private val tag = "MemberPackageController"

    suspend fun getMemberPackageData(jsonObject: JsonObject): ResultData<MemberPackageData> =
        coroutineScope {
            val response = memberPackageApiRepositoryImpl.getMemberPackageInfo(jsonObject)
            when (response) {
                is ResultData.Success -> {
                    // A payload of another type makes the cast throw ClassCastException out of
                    // this call rather than producing an Error.
                    val data = response.data.data
                    ResultData.Success(
                        memberPackageMappingUtils.mapMemberPackageData(
                            data as MemberPackageSchema,
                        ),
                    )
                }
                is ResultData.Error -> {
                    response.errorData.apiEnum = ApiEnum.GET_MEMBER_PACKAGE_DATA_API
                    logger.logE(tag, response.errorData.message)
                    ResultData.Error(response.errorData)
                }
            }
        }
}
