/*
 * Mirrors the JSON body of the bindable-privileges response for Moshi. The @Json names map server
 * keys such as privilegeProviderId and packageTypeName onto shorter property names. Each package
 * carries its own companyLogoUrl, while the provider carries its name and abbreviation.
 */
package com.galvara.core.model.privilege.bindable

import com.squareup.moshi.Json

data class GetBindablePrivilegesResponse(
    val privileges: List<Privilege>,
) {
  data class Privilege(
      val providerName: String,
      @Json(name = "privilegePackages") val packages: List<Package>,
      @Json(name = "privilegeProviderId") val providerId: Int,
      val providerAbbreviation: String,
  ) {
    data class Package(
        val displayName: String,
        @Json(name = "privilegeId") val id: Int,
        @Json(name = "packageTypeId") val typeId: Int,
        val companyLogoUrl: String,
        val instructionHtml: String,
        @Json(name = "packageTypeName") val typeName: String,
    )
  }
}
