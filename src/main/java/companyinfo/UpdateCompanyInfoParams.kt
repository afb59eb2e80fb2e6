/*
 * Company to save; orgId may be null, orgName may not, and toString labels both under Params.
 */
package companyinfo

data class UpdateCompanyInfoParams(
    val orgId: Int?,
    val orgName: String,
) {
    override fun toString(): String = "Params(orgId=$orgId, orgName=$orgName)"
}
