/*
 * AppEvent carrying the articleId string of the article to open.
 */
package app.home2

data class NavigateToArticle(val articleId: String) : AppEvent()
