/*
 * Builds a fresh Moshi adapter for the user-privileges reply on each access.
 */
package com.galvara.core.model.privilege.user

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import app.core.JsonSerializer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

object GetUserPrivilegesResponseConverter : JsonSerializer<GetUserPrivilegesResponse>() {

    override val adapter: JsonAdapter<GetUserPrivilegesResponse>
        get() = Moshi.Builder()
            .add(GetUserPrivilegesResponse.UserPrivilege.Status.Companion.Adapter)
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(GetUserPrivilegesResponse::class.java)
}
