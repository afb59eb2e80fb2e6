/*
 * Plain value holding one provider's name, logo URL and a single code string.
 */
package com.galvara.core.model.privilege.bindable

data class AvailablePrivilege(
    val providerId: Int,
    val providerName: String,
    val companyLogoUrl: String,
    val code: String,
)
