/*
 * Describes an organisation by numeric id and display name, with a symbolic name that may be null.
 */
package com.galvara.core.model.privilege.companyinfo

data class CompanyInfo(
    val orgId: Int,
    val orgDisplayName: String,
    val orgSymbolicName: String?
)
