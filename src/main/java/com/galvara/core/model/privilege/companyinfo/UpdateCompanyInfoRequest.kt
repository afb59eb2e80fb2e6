/*
 * Names a company by an optional orgId and a required orgName.
 */
package com.galvara.core.model.privilege.companyinfo

data class UpdateCompanyInfoRequest(
    val orgId: Int?,
    val orgName: String
)
