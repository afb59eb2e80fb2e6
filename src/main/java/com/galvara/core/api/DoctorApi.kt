/*
 * Declares the Retrofit calls for finding doctors and their free slots. Two paging styles sit side
 * by side. The older list calls take page and size numbers, while the doctor-discovery calls take
 * a pool id, a page size and a page token string. Doctor detail and timeslot lookups also each
 * exist on two hosts with their own id arguments.
 */
package com.galvara.core.api

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface DoctorApi {
    @GET("https://api.health-app.example/doctors/na/scheduled")
    suspend fun getScheduleDoctors(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<JsonElement>

    @GET("https://api.health-app.example/doctors/na/instant")
    suspend fun getInstantDoctors(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): Response<JsonElement>

    @GET("https://walrus.api.prod.health-app.example/doctor-discovery/v1/doctors/{doctorId}")
    suspend fun getDoctorDiscoveryDetail(
        @Path("doctorId") doctorId: String,
        @Query("poolId") poolId: String,
    ): Response<JsonElement>

    /**
     * pageToken is non-null, so Retrofit always adds it to the query; Retrofit drops a query
     * parameter only when its value is null.
     */
    @GET("https://walrus.api.prod.health-app.example/doctor-discovery/v1/doctors/instant")
    suspend fun getDoctorDiscoveryInstantDoctors(
        @Query("poolId") poolId: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageToken") pageToken: String,
    ): Response<JsonElement>

    @GET("https://walrus.api.prod.health-app.example/doctor-discovery/v1/doctors/scheduled")
    suspend fun getDoctorDiscoveryScheduledDoctors(
        @Query("poolId") poolId: String,
        @Query("pageSize") pageSize: Int,
        @Query("pageToken") pageToken: String,
    ): Response<JsonElement>

    @GET("https://api.health-app.example/doctor/na/{usid}")
    suspend fun getDoctorDetail(
        @Path("usid") usid: String,
    ): Response<JsonElement>

    @Headers("X-True-Health-Time-Zone: Asia/Bangkok")
    @GET("https://doctor-timeslot.api.prod.health-app.example/v1/schedules/daily/{doctorUsid}")
    suspend fun getAvailableTimeslot(
        @Path("doctorUsid") usid: Int,
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String,
    ): Response<JsonElement>

    @GET("https://consult.api.prod.health-app.example/v2/doctor-timeslot/{doctorId}/available-timeslots")
    suspend fun getDoctorAvailableTimeslots(
        @Path("doctorId") doctorId: String,
        @Query("endAt") endAt: String,
        @Query("consultationChannel") consultationChannel: String,
    ): Response<JsonElement>
}
