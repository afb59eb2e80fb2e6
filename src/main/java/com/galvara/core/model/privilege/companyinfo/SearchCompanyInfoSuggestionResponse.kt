/*
 * Holds the list of CompanyInfo suggestions for a company search.
 */
package com.galvara.core.model.privilege.companyinfo

data class SearchCompanyInfoSuggestionResponse(
    val organizations: List<CompanyInfo>
)
