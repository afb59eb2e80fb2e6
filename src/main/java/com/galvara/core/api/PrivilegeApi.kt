/*
 * Works with privileges across two hosts: a legacy privileges service queried by type, and a
 * privilege-management service. The second lists bindable privileges, insurances and employee
 * benefits, the user's own privileges and benefits per specialty, cancels a binding, resends
 * verification, and searches, checks and updates company info. Every call is a suspend function
 * returning the raw JSON response.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import com.galvara.core.model.privilege.bindable.PrivilegeType
import com.galvara.core.model.privilege.binding.ResendVerificationRequest
import com.galvara.core.model.privilege.companyinfo.UpdateCompanyInfoRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrivilegeApi {

    /**
     * The legacy list takes the type as a free String, while getLegacyUserPrivileges takes the
     * PrivilegeType enum, which Retrofit converts to a string for the same query name.
     */
    @GET("https://privileges.api.prod.carebridge.example/v1/privileges")
    suspend fun getLegacyPrivileges(@Query("type") privilegeType: String): Response<JsonElement>

    @GET("https://privilege-man.api.prod.carebridge.example/privilege/v1/list")
    suspend fun getBindablePrivileges(): Response<JsonElement>

    @GET("https://privilege-man.api.prod.carebridge.example/privilege/v1/insr/list")
    suspend fun getBindableInsurances(): Response<JsonElement>

    @GET("https://privilege-man.api.prod.carebridge.example/privilege/v1/eb/list")
    suspend fun getBindableEmployeeBenefits(): Response<JsonElement>

    /**
     * Cancelling a binding is a PATCH to a delete path, with the binding id in the URL and no
     * body.
     */
    @PATCH("https://privilege-man.api.prod.carebridge.example/privilege/v1/binding/delete/{id}")
    suspend fun cancelUserPrivilegeBinding(@Path("id") id: Int): Response<JsonElement>

    /**
     * Retrofit URL-encodes the search text, and an empty string still sends the text parameter
     * with no value.
     */
    @GET("https://privilege-man.api.prod.carebridge.example/privilege/v1/company-info/search")
    suspend fun searchCompanyInfoSuggestion(@Query("text") text: String): Response<JsonElement>

    @POST("https://privilege-man.api.prod.carebridge.example/privilege/v1/verification/resend")
    suspend fun resendVerification(@Body request: ResendVerificationRequest): Response<JsonElement>

    @GET("https://privilege-man.api.prod.carebridge.example/privilege/v1/benefit/list")
    suspend fun getPrivilegeBenefits(@Query("specialtyId") specialtyId: Int): Response<JsonElement>

    @GET("https://privilege-man.api.prod.carebridge.example/privilege/v1/company-info/check-missing")
    suspend fun isMissingCompanyInfo(): Response<JsonElement>

    @PATCH("https://privilege-man.api.prod.carebridge.example/privilege/v1/company-info/update")
    suspend fun updateCompanyInfo(@Body request: UpdateCompanyInfoRequest): Response<JsonElement>

    @GET("https://privileges.api.prod.carebridge.example/v1/privileges/user")
    suspend fun getLegacyUserPrivileges(@Query("type") privilegeType: PrivilegeType): Response<JsonElement>

    @GET("https://privilege-man.api.prod.carebridge.example/privilege/v1/my-privilege/list")
    suspend fun getUserPrivileges(): Response<JsonElement>
}
