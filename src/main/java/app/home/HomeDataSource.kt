package app.home

import com.google.gson.JsonElement
import result.Result2

/** The home screen's remote content: one article, and the banners of one page zone (raw JSON). */
interface HomeDataSource {
    suspend fun fetchArticle(articleID: Int): Result2<JsonElement?>

    suspend fun fetchBanners(zoneIdentifier: Int): Result2<JsonElement?>
}
