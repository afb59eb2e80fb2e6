/*
 * Supplies the Moshi adapter that JsonSerializer uses for GetBindablePrivilegesResponse.
 */
package com.galvara.core.model.privilege.bindable

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import app.core.JsonSerializer

object GetBindablePrivilegesResponseConverter :
    JsonSerializer<GetBindablePrivilegesResponse>() {
  override val adapter: JsonAdapter<GetBindablePrivilegesResponse>
    get() = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(GetBindablePrivilegesResponse::class.java)
}
