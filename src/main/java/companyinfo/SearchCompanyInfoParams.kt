/*
 * Search text for SearchCompanyInfoUseCase; toString labels it under Params.
 */
package companyinfo

data class SearchCompanyInfoParams(
    val text: String
) {
    override fun toString(): String = "Params(text=$text)"
}
