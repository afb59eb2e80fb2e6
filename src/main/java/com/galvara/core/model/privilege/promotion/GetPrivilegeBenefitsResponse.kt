/*
 * Data shape for a privilege-benefits response: a list where each entry ties a privilege to its
 * provider, package type, benefit texts, HTML instructions and logo URL.
 */
package com.galvara.core.model.privilege.promotion

data class GetPrivilegeBenefitsResponse(
    val privilegeBenefits: List<PrivilegeBenefit>
) {
    data class PrivilegeBenefit(
        val privilegeId: Int,
        val privilegeDisplayName: String,
        val providerId: Int,
        val providerName: String,
        val providerAbbreviation: String,
        val packageTypeId: Int,
        val packageTypeName: String,
        val benefits: List<String>,
        val instructionHtml: String,
        val companyLogoUrl: String
    )
}
