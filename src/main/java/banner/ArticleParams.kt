/*
 * Carries the article id and language; toString labels them Params.
 */
package banner

data class ArticleParams(val articleId: String, val language: String) {
    override fun toString(): String {
        return "Params(articleId=$articleId, language=$language)"
    }
}
